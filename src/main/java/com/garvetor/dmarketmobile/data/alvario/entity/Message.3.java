package com.garvetor.dmarketmobile.data.alvario.entity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Message  {

  public interface PackOpenEventOrBuilder extends
      MessageLiteOrBuilder {

    String getAccountID();
    ByteString
        getAccountIDBytes();

    int getResultValue();
    PackOpenEvent.Status getResult();

    boolean hasErr();
    PackOpenEvent.Error getErr();

    String getOpenedPackID();
    ByteString
        getOpenedPackIDBytes();

    List<PackOpenEvent.Asset> 
        getPackRewardsList();
    PackOpenEvent.Asset getPackRewards(int index);
    int getPackRewardsCount();

    @Override
    public MessageLite getDefaultInstanceForType();

    @Override
    public boolean isInitialized();
  }

  public static final class PackOpenEvent extends
      GeneratedMessageLite<PackOpenEvent, PackOpenEvent.Builder> implements
      PackOpenEventOrBuilder {
    private PackOpenEvent() {
    }

    public enum Status
        implements Internal.EnumLite {
      Unknown(0),
      Completed(1),
      Failed(2),
      UNRECOGNIZED(-1),
      ;

      public static final int Unknown_VALUE = 0;
      public static final int Completed_VALUE = 1;
      public static final int Failed_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Status valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns the constant for the given wire number, or null if none matches.
       */
      public static Status forNumber(int value) {
        switch (value) {
          case 0: return Unknown;
          case 1: return Completed;
          case 2: return Failed;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Status> internalValueMap =
            new Internal.EnumLiteMap<Status>() {
              @Override
              public Status findValueByNumber(int number) {
                return Status.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return StatusVerifier.INSTANCE;
      }

      private static final class StatusVerifier implements 
           Internal.EnumVerifier {
              static final Internal.EnumVerifier           INSTANCE = new StatusVerifier();
              @Override
              public boolean isInRange(int number) {
                return Status.forNumber(number) != null;
              }
            };

      private final int value;

      private Status(int value) {
        this.value = value;
      }
    }

    public interface ErrorOrBuilder extends
        MessageLiteOrBuilder {

      String getCode();
      ByteString
          getCodeBytes();

      String getMessage();
      ByteString
          getMessageBytes();

      @Override
      public MessageLite getDefaultInstanceForType();

      @Override
      public boolean isInitialized();
    }

    public static final class Error extends
        GeneratedMessageLite<Error, Error.Builder> implements
        ErrorOrBuilder {
      private Error() {
        code_ = "";
        message_ = "";
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Error, Builder> implements
          ErrorOrBuilder {
        private Builder() {
          super(Error.defaultInstance());
        }


        @Override
        public String getCode() {
          return instance.getCode();
        }
        @Override
        public ByteString
            getCodeBytes() {
          return instance.getCodeBytes();
        }
        public Builder setCode(
            String value) {
          copyOnWrite();
          Error.setCodeOf(instance, value);
          return this;
        }
        public Builder clearCode() {
          copyOnWrite();
          Error.clearCodeOf(instance);
          return this;
        }
        public Builder setCodeBytes(
            ByteString value) {
          copyOnWrite();
          Error.setCodeBytesOf(instance, value);
          return this;
        }

        @Override
        public String getMessage() {
          return instance.getMessage();
        }
        @Override
        public ByteString
            getMessageBytes() {
          return instance.getMessageBytes();
        }
        public Builder setMessage(
            String value) {
          copyOnWrite();
          Error.setMessageOf(instance, value);
          return this;
        }
        public Builder clearMessage() {
          copyOnWrite();
          Error.clearMessageOf(instance);
          return this;
        }
        public Builder setMessageBytes(
            ByteString value) {
          copyOnWrite();
          Error.setMessageBytesOf(instance, value);
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Error();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "code_",
                "message_",
              };
              String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                  "\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Error> parser = PARSER;
            if (parser == null) {
              synchronized (Error.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER = parser =
                      new DefaultInstanceBasedParser<Error>(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
        }
          case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
          }
          case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
          }
        }
        throw new UnsupportedOperationException();
      }


      public static final int CODE_FIELD_NUMBER = 1;
      private String code_;
      @Override
      public String getCode() {
        return code_;
      }
      @Override
      public ByteString
          getCodeBytes() {
        return ByteString.copyFromUtf8(code_);
      }
      private void setCode(
          String value) {
        value.getClass();
  
        code_ = value;
      }
      private void clearCode() {

        code_ = getDefaultInstance().getCode();
      }
      private void setCodeBytes(
          ByteString value) {
        checkByteStringIsUtf8(value);
        code_ = value.toStringUtf8();
      }

      public static final int MESSAGE_FIELD_NUMBER = 2;
      private String message_;
      @Override
      public String getMessage() {
        return message_;
      }
      @Override
      public ByteString
          getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
      }
      private void setMessage(
          String value) {
        value.getClass();
  
        message_ = value;
      }
      private void clearMessage() {

        message_ = getDefaultInstance().getMessage();
      }
      private void setMessageBytes(
          ByteString value) {
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
      }

      // Static bridges through which the builder reaches the private mutators.
      static void clearCodeOf(Error error) {
        error.clearCode();
      }
      static void clearMessageOf(Error error) {
        error.clearMessage();
      }
      static void setCodeOf(Error error, String value) {
        error.setCode(value);
      }
      static void setCodeBytesOf(Error error, ByteString value) {
        error.setCodeBytes(value);
      }
      static void setMessageOf(Error error, String value) {
        error.setMessage(value);
      }
      static void setMessageBytesOf(Error error, ByteString value) {
        error.setMessageBytes(value);
      }
      static Error defaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Error parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Error parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Error parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Error parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Error parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Error parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Error parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Error parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Error parseFrom(
          CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Error parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Error parseFrom(ByteBuffer data)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Error parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Error prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static Error getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Error> PARSER;

      private static final Error DEFAULT_INSTANCE;

      static {
        Error defaultInstance = new Error();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Error.class, defaultInstance);
      }

      public static Parser<Error> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface AssetOrBuilder extends
        MessageLiteOrBuilder {

      String getID();
      ByteString
          getIDBytes();

      String getTitle();
      ByteString
          getTitleBytes();

      String getImage();
      ByteString
          getImageBytes();

      @Override
      public MessageLite getDefaultInstanceForType();

      @Override
      public boolean isInitialized();
    }

    private int bitField0_;

    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private String accountID_ = "";
    @Override
    public String getAccountID() {
      return accountID_;
    }
    @Override
    public ByteString
        getAccountIDBytes() {
      return ByteString.copyFromUtf8(accountID_);
    }
    private void setAccountID(
        String value) {
      value.getClass();
  
      accountID_ = value;
    }
    private void clearAccountID() {

      accountID_ = getDefaultInstance().getAccountID();
    }
    private void setAccountIDBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      accountID_ = value.toStringUtf8();
    }

    public static final int RESULT_FIELD_NUMBER = 2;
    private int result_;
    @Override
    public int getResultValue() {
      return result_;
    }
    @Override
    public Status getResult() {
      Status result = Status.forNumber(result_);
      return result == null ? Status.UNRECOGNIZED : result;
    }
    private void setResultValue(int value) {
      result_ = value;
    }
    private void setResult(Status value) {
      result_ = value.getNumber();

    }
    private void clearResult() {

      result_ = 0;
    }

    public static final int ERR_FIELD_NUMBER = 3;
    private Error err_;
    @Override
    public boolean hasErr() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public Error getErr() {
      return err_ == null ? Error.getDefaultInstance() : err_;
    }
    private void setErr(Error value) {
      value.getClass();
  err_ = value;
      bitField0_ |= 0x00000001;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeErr(Error value) {
      value.getClass();
  if (err_ != null &&
          err_ != Error.getDefaultInstance()) {
        err_ =
          Error.newBuilder(err_).mergeFrom(value).buildPartial();
      } else {
        err_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearErr() {  err_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int OPENEDPACKID_FIELD_NUMBER = 4;
    private String openedPackID_ = "";
    @Override
    public String getOpenedPackID() {
      return openedPackID_;
    }
    @Override
    public ByteString
        getOpenedPackIDBytes() {
      return ByteString.copyFromUtf8(openedPackID_);
    }
    private void setOpenedPackID(
        String value) {
      value.getClass();
  
      openedPackID_ = value;
    }
    private void clearOpenedPackID() {

      openedPackID_ = getDefaultInstance().getOpenedPackID();
    }
    private void setOpenedPackIDBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      openedPackID_ = value.toStringUtf8();
    }

    public static final int PACKREWARDS_FIELD_NUMBER = 5;
    private Internal.ProtobufList<Asset> packRewards_ = GeneratedMessageLite.emptyProtobufList();
    @Override
    public List<Asset> getPackRewardsList() {
      return packRewards_;
    }
    public List<? extends AssetOrBuilder>
        getPackRewardsOrBuilderList() {
      return packRewards_;
    }
    @Override
    public int getPackRewardsCount() {
      return packRewards_.size();
    }
    @Override
    public Asset getPackRewards(int index) {
      return packRewards_.get(index);
    }
    public AssetOrBuilder getPackRewardsOrBuilder(
        int index) {
      return packRewards_.get(index);
    }
    private void ensurePackRewardsIsMutable() {
      Internal.ProtobufList<Asset> tmp = packRewards_;
      if (!tmp.isModifiable()) {
        packRewards_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setPackRewards(
        int index, Asset value) {
      value.getClass();
  ensurePackRewardsIsMutable();
      packRewards_.set(index, value);
    }
    private void addPackRewards(Asset value) {
      value.getClass();
  ensurePackRewardsIsMutable();
      packRewards_.add(value);
    }
    private void addPackRewards(
        int index, Asset value) {
      value.getClass();
  ensurePackRewardsIsMutable();
      packRewards_.add(index, value);
    }
    private void addAllPackRewards(
        Iterable<? extends Asset> values) {
      ensurePackRewardsIsMutable();
      AbstractMessageLite.addAll(values, packRewards_);
    }
    private void clearPackRewards() {
      packRewards_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removePackRewards(int index) {
      ensurePackRewardsIsMutable();
      packRewards_.remove(index);
    }

    // Static bridges through which the builder reaches the private mutators.
    static void setErrOf(PackOpenEvent event, Error value) {
      event.setErr(value);
    }
    static void setOpenedPackIDOf(PackOpenEvent event, String value) {
      event.setOpenedPackID(value);
    }
    static void setOpenedPackIDBytesOf(PackOpenEvent event, ByteString value) {
      event.setOpenedPackIDBytes(value);
    }
    static void setPackRewardsOf(PackOpenEvent event, int index, Asset value) {
      event.setPackRewards(index, value);
    }
    static void setResultOf(PackOpenEvent event, Status value) {
      event.setResult(value);
    }
    static void setResultValueOf(PackOpenEvent event, int value) {
      event.setResultValue(value);
    }
    static PackOpenEvent defaultInstance() {
      return DEFAULT_INSTANCE;
    }
    @SuppressWarnings("unchecked")
    static void addAllPackRewardsOf(PackOpenEvent event, Iterable values) {
      event.addAllPackRewards(values);
    }
    static void addPackRewardsAtOf(PackOpenEvent event, int index, Asset value) {
      event.addPackRewards(index, value);
    }
    static void addPackRewardsOf(PackOpenEvent event, Asset value) {
      event.addPackRewards(value);
    }
    static void clearAccountIDOf(PackOpenEvent event) {
      event.clearAccountID();
    }
    static void clearErrOf(PackOpenEvent event) {
      event.clearErr();
    }
    static void clearOpenedPackIDOf(PackOpenEvent event) {
      event.clearOpenedPackID();
    }
    static void clearPackRewardsOf(PackOpenEvent event) {
      event.clearPackRewards();
    }
    static void clearResultOf(PackOpenEvent event) {
      event.clearResult();
    }
    static void mergeErrOf(PackOpenEvent event, Error value) {
      event.mergeErr(value);
    }
    static void removePackRewardsOf(PackOpenEvent event, int index) {
      event.removePackRewards(index);
    }
    static void setAccountIDOf(PackOpenEvent event, String value) {
      event.setAccountID(value);
    }
    static void setAccountIDBytesOf(PackOpenEvent event, ByteString value) {
      event.setAccountIDBytes(value);
    }

    public static PackOpenEvent parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PackOpenEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PackOpenEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PackOpenEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PackOpenEvent parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PackOpenEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PackOpenEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PackOpenEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PackOpenEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PackOpenEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PackOpenEvent parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PackOpenEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PackOpenEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PackOpenEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "accountID_",
              "result_",
              "err_",
              "openedPackID_",
              "packRewards_",
              Asset.class,
            };
            String info =
                "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\f\u0003\u1009\u0000\u0004\u0208\u0005\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PackOpenEvent> parser = PARSER;
          if (parser == null) {
            synchronized (PackOpenEvent.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new DefaultInstanceBasedParser<PackOpenEvent>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static PackOpenEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PackOpenEvent> PARSER;

    private static final PackOpenEvent DEFAULT_INSTANCE;

    static {
      PackOpenEvent defaultInstance = new PackOpenEvent();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PackOpenEvent.class, defaultInstance);
    }

    public static Parser<PackOpenEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
