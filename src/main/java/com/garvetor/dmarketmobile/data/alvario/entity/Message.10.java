package com.garvetor.dmarketmobile.data.alvario.entity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Message {

    public interface BalanceUpdatedMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string accountID = 1;</code>
         * @return The accountID.
         */
        String getAccountID();
        /**
         * <code>string accountID = 1;</code>
         * @return The bytes for accountID.
         */
        ByteString
        getAccountIDBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class BalanceUpdatedMessage extends
            GeneratedMessageLite<BalanceUpdatedMessage, BalanceUpdatedMessage.Builder> implements
            BalanceUpdatedMessageOrBuilder {
        private BalanceUpdatedMessage() {
            accountID_ = "";
        }
        public static final int ACCOUNTID_FIELD_NUMBER = 1;
        private String accountID_;
        /**
         * <code>string accountID = 1;</code>
         * @return The accountID.
         */
        @Override
        public String getAccountID() {
            return accountID_;
        }
        /**
         * <code>string accountID = 1;</code>
         * @return The bytes for accountID.
         */
        @Override
        public ByteString
        getAccountIDBytes() {
            return ByteString.copyFromUtf8(accountID_);
        }
        /**
         * <code>string accountID = 1;</code>
         * @param value The accountID to set.
         */
        private void setAccountID(
                String value) {
            value.getClass();

            accountID_ = value;
        }
        /**
         * <code>string accountID = 1;</code>
         */
        private void clearAccountID() {

            accountID_ = getDefaultInstance().getAccountID();
        }
        /**
         * <code>string accountID = 1;</code>
         * @param value The bytes for accountID to set.
         */
        private void setAccountIDBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            accountID_ = value.toStringUtf8();

        }

        // Static accessors through which the builder reaches the private members.
        static void accessClearAccountID(BalanceUpdatedMessage message) {
            message.clearAccountID();
        }

        static void accessSetAccountID(BalanceUpdatedMessage message, String value) {
            message.setAccountID(value);
        }

        static void accessSetAccountIDBytes(BalanceUpdatedMessage message, ByteString value) {
            message.setAccountIDBytes(value);
        }

        static BalanceUpdatedMessage accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static BalanceUpdatedMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BalanceUpdatedMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BalanceUpdatedMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BalanceUpdatedMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BalanceUpdatedMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BalanceUpdatedMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BalanceUpdatedMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BalanceUpdatedMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BalanceUpdatedMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BalanceUpdatedMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BalanceUpdatedMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BalanceUpdatedMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BalanceUpdatedMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BalanceUpdatedMessage, Builder> implements
                BalanceUpdatedMessageOrBuilder {
            private Builder() {
                super(BalanceUpdatedMessage.accessDefaultInstance());
            }


            /**
             * <code>string accountID = 1;</code>
             * @return The accountID.
             */
            @Override
            public String getAccountID() {
                return instance.getAccountID();
            }
            /**
             * <code>string accountID = 1;</code>
             * @return The bytes for accountID.
             */
            @Override
            public ByteString
            getAccountIDBytes() {
                return instance.getAccountIDBytes();
            }
            /**
             * <code>string accountID = 1;</code>
             * @param value The accountID to set.
             * @return This builder for chaining.
             */
            public Builder setAccountID(
                    String value) {
                copyOnWrite();
                BalanceUpdatedMessage.accessSetAccountID(instance, value);
                return this;
            }
            /**
             * <code>string accountID = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccountID() {
                copyOnWrite();
                BalanceUpdatedMessage.accessClearAccountID(instance);
                return this;
            }
            /**
             * <code>string accountID = 1;</code>
             * @param value The bytes for accountID to set.
             * @return This builder for chaining.
             */
            public Builder setAccountIDBytes(
                    ByteString value) {
                copyOnWrite();
                BalanceUpdatedMessage.accessSetAccountIDBytes(instance, value);
                return this;
            }

        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BalanceUpdatedMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "accountID_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BalanceUpdatedMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BalanceUpdatedMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BalanceUpdatedMessage>(DEFAULT_INSTANCE);
                                PARSER = parser;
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


    private static final BalanceUpdatedMessage DEFAULT_INSTANCE;
    static {
      BalanceUpdatedMessage defaultInstance = new BalanceUpdatedMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        BalanceUpdatedMessage.class, defaultInstance);
    }
    public static BalanceUpdatedMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BalanceUpdatedMessage> PARSER;

    public static Parser<BalanceUpdatedMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public interface OfferLockChangedMessageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string offerID = 1;</code>
     * @return The offerID.
     */
    String getOfferID();
    /**
     * <code>string offerID = 1;</code>
     * @return The bytes for offerID.
     */
    ByteString
        getOfferIDBytes();

    /**
     * <code>bool isLocked = 2;</code>
     * @return The isLocked.
     */
    boolean getIsLocked();

    /**
     * <code>string accountID = 3;</code>
     * @return The accountID.
     */
    String getAccountID();
    /**
     * <code>string accountID = 3;</code>
     * @return The bytes for accountID.
     */
    ByteString
        getAccountIDBytes();

    /**
     * <code>string itemID = 4;</code>
     * @return The itemID.
     */
    String getItemID();
    /**
     * <code>string itemID = 4;</code>
     * @return The bytes for itemID.
     */
    ByteString
        getItemIDBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public static final class OfferLockChangedMessage extends
      GeneratedMessageLite<OfferLockChangedMessage, OfferLockChangedMessage.Builder> implements
      OfferLockChangedMessageOrBuilder {
    private OfferLockChangedMessage() {
      offerID_ = "";
      accountID_ = "";
      itemID_ = "";
    }
    public static final int OFFERID_FIELD_NUMBER = 1;
    private String offerID_;
    /**
     * <code>string offerID = 1;</code>
     * @return The offerID.
     */
    @Override
    public String getOfferID() {
      return offerID_;
    }
    /**
     * <code>string offerID = 1;</code>
     * @return The bytes for offerID.
     */
    @Override
    public ByteString
        getOfferIDBytes() {
      return ByteString.copyFromUtf8(offerID_);
    }
    /**
     * <code>string offerID = 1;</code>
     * @param value The offerID to set.
     */
    private void setOfferID(
        String value) {
      value.getClass();

      offerID_ = value;
    }
    /**
     * <code>string offerID = 1;</code>
     */
    private void clearOfferID() {

      offerID_ = getDefaultInstance().getOfferID();
    }
    /**
     * <code>string offerID = 1;</code>
     * @param value The bytes for offerID to set.
     */
    private void setOfferIDBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      offerID_ = value.toStringUtf8();

    }

    public static final int ISLOCKED_FIELD_NUMBER = 2;
    private boolean isLocked_;
    /**
     * <code>bool isLocked = 2;</code>
     * @return The isLocked.
     */
    @Override
    public boolean getIsLocked() {
      return isLocked_;
    }
    /**
     * <code>bool isLocked = 2;</code>
     * @param value The isLocked to set.
     */
    private void setIsLocked(boolean value) {
      
      isLocked_ = value;
    }
    /**
     * <code>bool isLocked = 2;</code>
     */
    private void clearIsLocked() {
      
      isLocked_ = false;
    }

    public static final int ACCOUNTID_FIELD_NUMBER = 3;
    private String accountID_;
    /**
     * <code>string accountID = 3;</code>
     * @return The accountID.
     */
    @Override
    public String getAccountID() {
      return accountID_;
    }
    /**
     * <code>string accountID = 3;</code>
     * @return The bytes for accountID.
     */
    @Override
    public ByteString
        getAccountIDBytes() {
      return ByteString.copyFromUtf8(accountID_);
    }
    /**
     * <code>string accountID = 3;</code>
     * @param value The accountID to set.
     */
    private void setAccountID(
        String value) {
      value.getClass();

      accountID_ = value;
    }
    /**
     * <code>string accountID = 3;</code>
     */
    private void clearAccountID() {

      accountID_ = getDefaultInstance().getAccountID();
    }
    /**
     * <code>string accountID = 3;</code>
     * @param value The bytes for accountID to set.
     */
    private void setAccountIDBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      accountID_ = value.toStringUtf8();

    }

    public static final int ITEMID_FIELD_NUMBER = 4;
    private String itemID_;
    /**
     * <code>string itemID = 4;</code>
     * @return The itemID.
     */
    @Override
    public String getItemID() {
      return itemID_;
    }
    /**
     * <code>string itemID = 4;</code>
     * @return The bytes for itemID.
     */
    @Override
    public ByteString
        getItemIDBytes() {
      return ByteString.copyFromUtf8(itemID_);
    }
    /**
     * <code>string itemID = 4;</code>
     * @param value The itemID to set.
     */
    private void setItemID(
        String value) {
      value.getClass();

      itemID_ = value;
    }
    /**
     * <code>string itemID = 4;</code>
     */
    private void clearItemID() {

      itemID_ = getDefaultInstance().getItemID();
    }
    /**
     * <code>string itemID = 4;</code>
     * @param value The bytes for itemID to set.
     */
    private void setItemIDBytes(
        ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      itemID_ = value.toStringUtf8();

    }

    // Static accessors through which the builder reaches the private members.
    static void accessClearAccountID(OfferLockChangedMessage message) {
      message.clearAccountID();
    }

    static void accessClearIsLocked(OfferLockChangedMessage message) {
      message.clearIsLocked();
    }

    static void accessClearItemID(OfferLockChangedMessage message) {
      message.clearItemID();
    }

    static void accessClearOfferID(OfferLockChangedMessage message) {
      message.clearOfferID();
    }

    static void accessSetAccountID(OfferLockChangedMessage message, String value) {
      message.setAccountID(value);
    }

    static void accessSetAccountIDBytes(OfferLockChangedMessage message, ByteString value) {
      message.setAccountIDBytes(value);
    }

    static void accessSetIsLocked(OfferLockChangedMessage message, boolean value) {
      message.setIsLocked(value);
    }

    static void accessSetItemID(OfferLockChangedMessage message, String value) {
      message.setItemID(value);
    }

    static void accessSetItemIDBytes(OfferLockChangedMessage message, ByteString value) {
      message.setItemIDBytes(value);
    }

    static void accessSetOfferID(OfferLockChangedMessage message, String value) {
      message.setOfferID(value);
    }

    static void accessSetOfferIDBytes(OfferLockChangedMessage message, ByteString value) {
      message.setOfferIDBytes(value);
    }

    static OfferLockChangedMessage accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static OfferLockChangedMessage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfferLockChangedMessage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfferLockChangedMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfferLockChangedMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfferLockChangedMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfferLockChangedMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfferLockChangedMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OfferLockChangedMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfferLockChangedMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OfferLockChangedMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfferLockChangedMessage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OfferLockChangedMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OfferLockChangedMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          OfferLockChangedMessage, Builder> implements
        OfferLockChangedMessageOrBuilder {
      private Builder() {
        super(OfferLockChangedMessage.accessDefaultInstance());
      }


      /**
       * <code>string offerID = 1;</code>
       * @return The offerID.
       */
      @Override
      public String getOfferID() {
        return instance.getOfferID();
      }
      /**
       * <code>string offerID = 1;</code>
       * @return The bytes for offerID.
       */
      @Override
      public ByteString
          getOfferIDBytes() {
        return instance.getOfferIDBytes();
      }
      /**
       * <code>string offerID = 1;</code>
       * @param value The offerID to set.
       * @return This builder for chaining.
       */
      public Builder setOfferID(
          String value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetOfferID(instance, value);
        return this;
      }
      /**
       * <code>string offerID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOfferID() {
        copyOnWrite();
        OfferLockChangedMessage.accessClearOfferID(instance);
        return this;
      }
      /**
       * <code>string offerID = 1;</code>
       * @param value The bytes for offerID to set.
       * @return This builder for chaining.
       */
      public Builder setOfferIDBytes(
          ByteString value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetOfferIDBytes(instance, value);
        return this;
      }

      /**
       * <code>bool isLocked = 2;</code>
       * @return The isLocked.
       */
      @Override
      public boolean getIsLocked() {
        return instance.getIsLocked();
      }
      /**
       * <code>bool isLocked = 2;</code>
       * @param value The isLocked to set.
       * @return This builder for chaining.
       */
      public Builder setIsLocked(boolean value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetIsLocked(instance, value);
        return this;
      }
      /**
       * <code>bool isLocked = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsLocked() {
        copyOnWrite();
        OfferLockChangedMessage.accessClearIsLocked(instance);
        return this;
      }

      /**
       * <code>string accountID = 3;</code>
       * @return The accountID.
       */
      @Override
      public String getAccountID() {
        return instance.getAccountID();
      }
      /**
       * <code>string accountID = 3;</code>
       * @return The bytes for accountID.
       */
      @Override
      public ByteString
          getAccountIDBytes() {
        return instance.getAccountIDBytes();
      }
      /**
       * <code>string accountID = 3;</code>
       * @param value The accountID to set.
       * @return This builder for chaining.
       */
      public Builder setAccountID(
          String value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetAccountID(instance, value);
        return this;
      }
      /**
       * <code>string accountID = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAccountID() {
        copyOnWrite();
        OfferLockChangedMessage.accessClearAccountID(instance);
        return this;
      }
      /**
       * <code>string accountID = 3;</code>
       * @param value The bytes for accountID to set.
       * @return This builder for chaining.
       */
      public Builder setAccountIDBytes(
          ByteString value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetAccountIDBytes(instance, value);
        return this;
      }

      /**
       * <code>string itemID = 4;</code>
       * @return The itemID.
       */
      @Override
      public String getItemID() {
        return instance.getItemID();
      }
      /**
       * <code>string itemID = 4;</code>
       * @return The bytes for itemID.
       */
      @Override
      public ByteString
          getItemIDBytes() {
        return instance.getItemIDBytes();
      }
      /**
       * <code>string itemID = 4;</code>
       * @param value The itemID to set.
       * @return This builder for chaining.
       */
      public Builder setItemID(
          String value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetItemID(instance, value);
        return this;
      }
      /**
       * <code>string itemID = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearItemID() {
        copyOnWrite();
        OfferLockChangedMessage.accessClearItemID(instance);
        return this;
      }
      /**
       * <code>string itemID = 4;</code>
       * @param value The bytes for itemID to set.
       * @return This builder for chaining.
       */
      public Builder setItemIDBytes(
          ByteString value) {
        copyOnWrite();
        OfferLockChangedMessage.accessSetItemIDBytes(instance, value);
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OfferLockChangedMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "offerID_",
                "isLocked_",
                "accountID_",
                "itemID_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0007\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<OfferLockChangedMessage> parser = PARSER;
          if (parser == null) {
            synchronized (OfferLockChangedMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OfferLockChangedMessage>(DEFAULT_INSTANCE);
                PARSER = parser;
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


    private static final OfferLockChangedMessage DEFAULT_INSTANCE;
    static {
      OfferLockChangedMessage defaultInstance = new OfferLockChangedMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        OfferLockChangedMessage.class, defaultInstance);
    }
    public static OfferLockChangedMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OfferLockChangedMessage> PARSER;

    public static Parser<OfferLockChangedMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
