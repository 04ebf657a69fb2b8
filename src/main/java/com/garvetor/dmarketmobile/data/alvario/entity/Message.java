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
import java.util.Collections;
import java.util.List;

public final class Message {
    private Message() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    
    public static final class InventoryBlacklisted
            extends GeneratedMessageLite<InventoryBlacklisted, InventoryBlacklisted.Builder>
            implements InventoryBlacklistedOrBuilder {
        
        private InventoryBlacklisted() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0000",
                            null);
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new InventoryBlacklisted();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<InventoryBlacklisted> parser = PARSER;
                    if (parser == null) {
                        synchronized (InventoryBlacklisted.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<InventoryBlacklisted>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        
        public static InventoryBlacklisted getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InventoryBlacklisted> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<InventoryBlacklisted, Builder>
                implements InventoryBlacklistedOrBuilder {
            
            private Builder() {
                super(InventoryBlacklisted.defaultInstanceForBuilder());
            }

        }

        private static final InventoryBlacklisted DEFAULT_INSTANCE;
        private static volatile Parser<InventoryBlacklisted> PARSER;

        static {
            InventoryBlacklisted defaultInstance = new InventoryBlacklisted();
            GeneratedMessageLite.registerDefaultInstance(InventoryBlacklisted.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static InventoryBlacklisted parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InventoryBlacklisted parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InventoryBlacklisted parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InventoryBlacklisted parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InventoryBlacklisted parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static InventoryBlacklisted parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InventoryBlacklisted parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static InventoryBlacklisted parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InventoryBlacklisted parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static InventoryBlacklisted parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InventoryBlacklisted parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static InventoryBlacklisted parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(InventoryBlacklisted prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        // Default instance handed to a new Builder.
        static InventoryBlacklisted defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface InventoryBlacklistedOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }


public static final class PackReward extends
    GeneratedMessageLite<PackReward, PackReward.Builder> implements
    PackRewardOrBuilder {
  private PackReward() {
    iD_ = "";
    assetIDs_ = emptyProtobufList();
    classID_ = "";
    gameID_ = "";
    rawDynamicMeta_ = ByteString.EMPTY;
    sourceMiningWallet_ = "";
  }

  // Package-level access to the private mutators below.
  static void accessMergeAsset(PackReward reward, AssetMeta meta) {
    reward.mergeAsset(meta);
  }

  static void accessSetAsset(PackReward reward, AssetMeta meta) {
    reward.setAsset(meta);
  }

  static void accessSetAssetIDs(PackReward reward, int index, String value) {
    reward.setAssetIDs(index, value);
  }

  static void accessSetClassID(PackReward reward, String value) {
    reward.setClassID(value);
  }

  static void accessSetClassIDBytes(PackReward reward, ByteString value) {
    reward.setClassIDBytes(value);
  }

  static void accessSetGameID(PackReward reward, String value) {
    reward.setGameID(value);
  }

  static void accessSetGameIDBytes(PackReward reward, ByteString value) {
    reward.setGameIDBytes(value);
  }

  static void accessSetID(PackReward reward, String value) {
    reward.setID(value);
  }

  static void accessSetIDBytes(PackReward reward, ByteString value) {
    reward.setIDBytes(value);
  }

  static void accessSetMethod(PackReward reward, PackRewardMethod method) {
    reward.setMethod(method);
  }

  static void accessSetMethodValue(PackReward reward, int value) {
    reward.setMethodValue(value);
  }

  static void accessSetRawDynamicMeta(PackReward reward, ByteString value) {
    reward.setRawDynamicMeta(value);
  }

  static void accessSetSourceMiningWallet(PackReward reward, String value) {
    reward.setSourceMiningWallet(value);
  }

  static void accessSetSourceMiningWalletBytes(PackReward reward, ByteString value) {
    reward.setSourceMiningWalletBytes(value);
  }

  static void accessSetWeight(PackReward reward, long value) {
    reward.setWeight(value);
  }

  static PackReward accessDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static void accessAddAllAssetIDs(PackReward reward, Iterable iterable) {
    reward.addAllAssetIDs(iterable);
  }

  static void accessAddAssetIDs(PackReward reward, String value) {
    reward.addAssetIDs(value);
  }

  static void accessAddAssetIDsBytes(PackReward reward, ByteString value) {
    reward.addAssetIDsBytes(value);
  }

  static void accessClearAsset(PackReward reward) {
    reward.clearAsset();
  }

  static void accessClearAssetIDs(PackReward reward) {
    reward.clearAssetIDs();
  }

  static void accessClearClassID(PackReward reward) {
    reward.clearClassID();
  }

  static void accessClearGameID(PackReward reward) {
    reward.clearGameID();
  }

  static void accessClearID(PackReward reward) {
    reward.clearID();
  }

  static void accessClearMethod(PackReward reward) {
    reward.clearMethod();
  }

  static void accessClearRawDynamicMeta(PackReward reward) {
    reward.clearRawDynamicMeta();
  }

  static void accessClearSourceMiningWallet(PackReward reward) {
    reward.clearSourceMiningWallet();
  }

  static void accessClearWeight(PackReward reward) {
    reward.clearWeight();
  }

  public static final int ID_FIELD_NUMBER = 1;
  private String iD_;
  @Override
  public String getID() {
    return iD_;
  }
  @Override
  public ByteString
      getIDBytes() {
    return ByteString.copyFromUtf8(iD_);
  }
  private void setID(
      String value) {
    value.getClass();
    iD_ = value;
  }
  private void clearID() {
    iD_ = getDefaultInstance().getID();
  }
  private void setIDBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    iD_ = value.toStringUtf8();
  }

  public static final int WEIGHT_FIELD_NUMBER = 2;
  private long weight_;
  @Override
  public long getWeight() {
    return weight_;
  }
  private void setWeight(long value) {

    weight_ = value;
  }
  private void clearWeight() {

    weight_ = 0L;
  }

  public static final int CLASSID_FIELD_NUMBER = 3;
  private String classID_;
  @Override
  public String getClassID() {
    return classID_;
  }
  @Override
  public ByteString
      getClassIDBytes() {
    return ByteString.copyFromUtf8(classID_);
  }
  private void setClassID(
      String value) {
    value.getClass();
    classID_ = value;
  }
  private void clearClassID() {
    classID_ = getDefaultInstance().getClassID();
  }
  private void setClassIDBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    classID_ = value.toStringUtf8();
  }

  public static final int GAMEID_FIELD_NUMBER = 4;
  private String gameID_;
  @Override
  public String getGameID() {
    return gameID_;
  }
  @Override
  public ByteString
      getGameIDBytes() {
    return ByteString.copyFromUtf8(gameID_);
  }
  private void setGameID(
      String value) {
    value.getClass();
    gameID_ = value;
  }
  private void clearGameID() {
    gameID_ = getDefaultInstance().getGameID();
  }
  private void setGameIDBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    gameID_ = value.toStringUtf8();
  }

  public static final int ASSET_FIELD_NUMBER = 5;
  private AssetMeta asset_;
  // Bit 0 records whether asset_ has been set.
  private int bitField0_;
  @Override
  public boolean hasAsset() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public AssetMeta getAsset() {
    return asset_ == null ? AssetMeta.getDefaultInstance() : asset_;
  }
  private void setAsset(AssetMeta value) {
    value.getClass();
    asset_ = value;
    bitField0_ |= 0x00000001;
  }
  private void mergeAsset(AssetMeta value) {
    value.getClass();
    if (asset_ != null &&
        asset_ != AssetMeta.getDefaultInstance()) {
      asset_ =
        (AssetMeta) ((AssetMeta.Builder) AssetMeta.newBuilder(asset_).mergeFrom(value)).buildPartial();
    } else {
      asset_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearAsset() {  asset_ = null;
    bitField0_ &= ~0x00000001;
  }

  public static final int RAWDYNAMICMETA_FIELD_NUMBER = 6;
  private ByteString rawDynamicMeta_;
  @Override
  public ByteString getRawDynamicMeta() {
    return rawDynamicMeta_;
  }
  private void setRawDynamicMeta(ByteString value) {
    value.getClass();
    rawDynamicMeta_ = value;
  }
  private void clearRawDynamicMeta() {

    rawDynamicMeta_ = getDefaultInstance().getRawDynamicMeta();
  }

  public static final int ASSETIDS_FIELD_NUMBER = 7;
  private Internal.ProtobufList<String> assetIDs_;
  @Override
  public List<String>
      getAssetIDsList() {
    return assetIDs_;
  }
  @Override
  public int getAssetIDsCount() {
    return assetIDs_.size();
  }
  @Override
  public String getAssetIDs(int index) {
    return assetIDs_.get(index);
  }
  @Override
  public ByteString
      getAssetIDsBytes(int index) {
    return ByteString.copyFromUtf8(
        assetIDs_.get(index));
  }
  // Replaces a shared immutable list with a private mutable copy before writing.
  private void ensureAssetIDsIsMutable() {
    Internal.ProtobufList<String> tmp = assetIDs_;
    if (!tmp.isModifiable()) {
      assetIDs_ =
          mutableCopy(tmp);
    }
  }
  private void setAssetIDs(
      int index, String value) {
    value.getClass();
    ensureAssetIDsIsMutable();
    assetIDs_.set(index, value);
  }
  private void addAssetIDs(
      String value) {
    value.getClass();
    ensureAssetIDsIsMutable();
    assetIDs_.add(value);
  }
  private void addAllAssetIDs(
      Iterable<String> values) {
    ensureAssetIDsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, assetIDs_);
  }
  private void clearAssetIDs() {
    assetIDs_ = emptyProtobufList();
  }
  private void addAssetIDsBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    ensureAssetIDsIsMutable();
    assetIDs_.add(value.toStringUtf8());
  }

  public static final int METHOD_FIELD_NUMBER = 8;
  private int method_;
  @Override
  public int getMethodValue() {
    return method_;
  }
  private void setMethodValue(int value) {
      method_ = value;
  }
  @Override
  public PackRewardMethod getMethod() {
    PackRewardMethod result = PackRewardMethod.forNumber(method_);
    return result == null ? PackRewardMethod.UNRECOGNIZED : result;
  }
  private void setMethod(PackRewardMethod value) {
    method_ = value.getNumber();

  }
  private void clearMethod() {

    method_ = 0;
  }

  public static final int SOURCEMININGWALLET_FIELD_NUMBER = 9;
  private String sourceMiningWallet_;
  @Override
  public String getSourceMiningWallet() {
    return sourceMiningWallet_;
  }
  @Override
  public ByteString
      getSourceMiningWalletBytes() {
    return ByteString.copyFromUtf8(sourceMiningWallet_);
  }
  private void setSourceMiningWallet(
      String value) {
    value.getClass();
    sourceMiningWallet_ = value;
  }
  private void clearSourceMiningWallet() {
    sourceMiningWallet_ = getDefaultInstance().getSourceMiningWallet();
  }
  private void setSourceMiningWalletBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    sourceMiningWallet_ = value.toStringUtf8();
  }

  public static PackReward parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PackReward parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PackReward parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PackReward parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PackReward parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PackReward parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PackReward parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PackReward parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PackReward parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PackReward parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PackReward parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PackReward parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PackReward prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PackReward, Builder> implements
      PackRewardOrBuilder {
    // Construct using Message.PackReward.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    @Override
    public String getID() {
      return instance.getID();
    }
    @Override
    public ByteString
        getIDBytes() {
      return instance.getIDBytes();
    }
    public Builder setID(
        String value) {
      copyOnWrite();
      instance.setID(value);
      return this;
    }
    public Builder clearID() {
      copyOnWrite();
      instance.clearID();
      return this;
    }
    public Builder setIDBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIDBytes(value);
      return this;
    }

    @Override
    public long getWeight() {
      return instance.getWeight();
    }
    public Builder setWeight(long value) {
      copyOnWrite();
      instance.setWeight(value);
      return this;
    }
    public Builder clearWeight() {
      copyOnWrite();
      instance.clearWeight();
      return this;
    }

    @Override
    public String getClassID() {
      return instance.getClassID();
    }
    @Override
    public ByteString
        getClassIDBytes() {
      return instance.getClassIDBytes();
    }
    public Builder setClassID(
        String value) {
      copyOnWrite();
      instance.setClassID(value);
      return this;
    }
    public Builder clearClassID() {
      copyOnWrite();
      instance.clearClassID();
      return this;
    }
    public Builder setClassIDBytes(
        ByteString value) {
      copyOnWrite();
      instance.setClassIDBytes(value);
      return this;
    }

    @Override
    public String getGameID() {
      return instance.getGameID();
    }
    @Override
    public ByteString
        getGameIDBytes() {
      return instance.getGameIDBytes();
    }
    public Builder setGameID(
        String value) {
      copyOnWrite();
      instance.setGameID(value);
      return this;
    }
    public Builder clearGameID() {
      copyOnWrite();
      instance.clearGameID();
      return this;
    }
    public Builder setGameIDBytes(
        ByteString value) {
      copyOnWrite();
      instance.setGameIDBytes(value);
      return this;
    }

    @Override
    public boolean hasAsset() {
      return instance.hasAsset();
    }
    @Override
    public AssetMeta getAsset() {
      return instance.getAsset();
    }
    public Builder setAsset(AssetMeta value) {
      copyOnWrite();
      instance.setAsset(value);
      return this;
      }
    public Builder setAsset(
        AssetMeta.Builder builderForValue) {
      copyOnWrite();
      instance.setAsset((AssetMeta) builderForValue.build());
      return this;
    }
    public Builder mergeAsset(AssetMeta value) {
      copyOnWrite();
      instance.mergeAsset(value);
      return this;
    }
    public Builder clearAsset() {  copyOnWrite();
      instance.clearAsset();
      return this;
    }

    @Override
    public ByteString getRawDynamicMeta() {
      return instance.getRawDynamicMeta();
    }
    public Builder setRawDynamicMeta(ByteString value) {
      copyOnWrite();
      instance.setRawDynamicMeta(value);
      return this;
    }
    public Builder clearRawDynamicMeta() {
      copyOnWrite();
      instance.clearRawDynamicMeta();
      return this;
    }

    @Override
    public List<String>
        getAssetIDsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAssetIDsList());
    }
    @Override
    public int getAssetIDsCount() {
      return instance.getAssetIDsCount();
    }
    @Override
    public String getAssetIDs(int index) {
      return instance.getAssetIDs(index);
    }
    @Override
    public ByteString
        getAssetIDsBytes(int index) {
      return instance.getAssetIDsBytes(index);
    }
    public Builder setAssetIDs(
        int index, String value) {
      copyOnWrite();
      instance.setAssetIDs(index, value);
      return this;
    }
    public Builder addAssetIDs(
        String value) {
      copyOnWrite();
      instance.addAssetIDs(value);
      return this;
    }
    public Builder addAllAssetIDs(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllAssetIDs(values);
      return this;
    }
    public Builder clearAssetIDs() {
      copyOnWrite();
      instance.clearAssetIDs();
      return this;
    }
    public Builder addAssetIDsBytes(
        ByteString value) {
      copyOnWrite();
      instance.addAssetIDsBytes(value);
      return this;
    }

    @Override
    public int getMethodValue() {
      return instance.getMethodValue();
    }
    public Builder setMethodValue(int value) {
      copyOnWrite();
      instance.setMethodValue(value);
      return this;
    }
    @Override
    public PackRewardMethod getMethod() {
      return instance.getMethod();
    }
    public Builder setMethod(PackRewardMethod value) {
      copyOnWrite();
      instance.setMethod(value);
      return this;
    }
    public Builder clearMethod() {
      copyOnWrite();
      instance.clearMethod();
      return this;
    }

    @Override
    public String getSourceMiningWallet() {
      return instance.getSourceMiningWallet();
    }
    @Override
    public ByteString
        getSourceMiningWalletBytes() {
      return instance.getSourceMiningWalletBytes();
    }
    public Builder setSourceMiningWallet(
        String value) {
      copyOnWrite();
      instance.setSourceMiningWallet(value);
      return this;
    }
    public Builder clearSourceMiningWallet() {
      copyOnWrite();
      instance.clearSourceMiningWallet();
      return this;
    }
    public Builder setSourceMiningWalletBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSourceMiningWalletBytes(value);
      return this;
    }
  }
  // Entry point the protobuf runtime uses for instantiation, schema info and parsing.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PackReward();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "iD_",
            "weight_",
            "classID_",
            "gameID_",
            "asset_",
            "rawDynamicMeta_",
            "assetIDs_",
            "method_",
            "sourceMiningWallet_",
          };
          String info =
              "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0001\u0000\u0001\u0208\u0002\u0002\u0003"
              + "\u0208\u0004\u0208\u0005\u1009\u0000\u0006\n\u0007\u021a\b\f\t\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PackReward> parser = PARSER;
        if (parser == null) {
          synchronized (PackReward.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PackReward>(DEFAULT_INSTANCE);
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

  private static final PackReward DEFAULT_INSTANCE;
  static {
    PackReward defaultInstance = new PackReward();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PackReward.class, defaultInstance);
  }

  public static PackReward getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PackReward> PARSER;

  public static Parser<PackReward> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

  public interface PackRewardOrBuilder extends
       MessageLiteOrBuilder {

    String getID();
    ByteString
        getIDBytes();

    long getWeight();

    String getClassID();
    ByteString
        getClassIDBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getGameID();
    ByteString
        getGameIDBytes();

    boolean hasAsset();
    AssetMeta getAsset();

    ByteString getRawDynamicMeta();

    List<String>
        getAssetIDsList();
    int getAssetIDsCount();
    String getAssetIDs(int index);
    ByteString
        getAssetIDsBytes(int index);

    int getMethodValue();
    PackRewardMethod getMethod();

    String getSourceMiningWallet();
    ByteString
        getSourceMiningWalletBytes();

    @Override
    boolean isInitialized();
  }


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
  


        public static final class Asset extends GeneratedMessageLite<Asset, Asset.Builder>
                implements AssetOrBuilder {
            public static final int ID_FIELD_NUMBER = 1;
            public static final int IMAGE_FIELD_NUMBER = 3;
            private static volatile Parser PARSER;
            public static final int TITLE_FIELD_NUMBER = 2;
            private static final Asset DEFAULT_INSTANCE = new Asset();
            private String iD_ = "";
            private String title_ = "";
            private String image_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(Asset.class, DEFAULT_INSTANCE);
            }

            private Asset() {
            }

            private void clearID() {
                this.iD_ = getDefaultInstance().getID();
            }

            private void clearImage() {
                this.image_ = getDefaultInstance().getImage();
            }

            private void clearTitle() {
                this.title_ = getDefaultInstance().getTitle();
            }

            public static Asset getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            static void clearIdOf(Asset asset) {
                asset.clearID();
            }

            static void clearImageOf(Asset asset) {
                asset.clearImage();
            }

            public static Asset parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Asset parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            static void clearTitleOf(Asset asset) {
                asset.clearTitle();
            }

            static void setIdOf(Asset asset, String str) {
                asset.setID(str);
            }

            static void setIdBytesOf(Asset asset, ByteString bytes) {
                asset.setIDBytes(bytes);
            }

            private void setID(String str) {
                str.getClass();
                this.iD_ = str;
            }

            private void setIDBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.iD_ = bytes.toStringUtf8();
            }

            private void setImage(String str) {
                str.getClass();
                this.image_ = str;
            }

            private void setImageBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.image_ = bytes.toStringUtf8();
            }

            private void setTitle(String str) {
                str.getClass();
                this.title_ = str;
            }

            private void setTitleBytes(ByteString bytes) {
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.title_ = bytes.toStringUtf8();
            }

            static void setImageOf(Asset asset, String str) {
                asset.setImage(str);
            }

            static void setImageBytesOf(Asset asset, ByteString bytes) {
                asset.setImageBytes(bytes);
            }

            static void setTitleOf(Asset asset, String str) {
                asset.setTitle(str);
            }

            static void setTitleBytesOf(Asset asset, ByteString bytes) {
                asset.setTitleBytes(bytes);
            }

            static Asset getDefault() {
                return DEFAULT_INSTANCE;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Asset();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO: {
                        Object[] objArr = {"iD_", "title_", "image_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objArr);
                    }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER: {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (Asset.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            @Override
            public String getID() {
                return this.iD_;
            }

            @Override
            public ByteString getIDBytes() {
                return ByteString.copyFromUtf8(this.iD_);
            }

            @Override
            public String getImage() {
                return this.image_;
            }

            @Override
            public ByteString getImageBytes() {
                return ByteString.copyFromUtf8(this.image_);
            }

            @Override
            public String getTitle() {
                return this.title_;
            }

            @Override
            public ByteString getTitleBytes() {
                return ByteString.copyFromUtf8(this.title_);
            }

            public static Builder newBuilder(Asset asset) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(asset);
            }

            public static Asset parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static Asset parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
            }

            public static Asset parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Asset parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
            }

            public static Asset parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Asset parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
            }

            public static Asset parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Asset parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static Asset parseFrom(CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static Asset parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Asset, Builder>
                    implements AssetOrBuilder {
                public Builder clearID() {
                    copyOnWrite();
                    Asset.clearIdOf((Asset) this.instance);
                    return this;
                }

                public Builder clearImage() {
                    copyOnWrite();
                    Asset.clearImageOf((Asset) this.instance);
                    return this;
                }

                public Builder clearTitle() {
                    copyOnWrite();
                    Asset.clearTitleOf((Asset) this.instance);
                    return this;
                }

                @Override
                public String getID() {
                    return ((Asset) this.instance).getID();
                }

                @Override
                public ByteString getIDBytes() {
                    return ((Asset) this.instance).getIDBytes();
                }

                @Override
                public String getImage() {
                    return ((Asset) this.instance).getImage();
                }

                @Override
                public ByteString getImageBytes() {
                    return ((Asset) this.instance).getImageBytes();
                }

                @Override
                public String getTitle() {
                    return ((Asset) this.instance).getTitle();
                }

                @Override
                public ByteString getTitleBytes() {
                    return ((Asset) this.instance).getTitleBytes();
                }

                public Builder setID(String str) {
                    copyOnWrite();
                    Asset.setIdOf((Asset) this.instance, str);
                    return this;
                }

                public Builder setIDBytes(ByteString bytes) {
                    copyOnWrite();
                    Asset.setIdBytesOf((Asset) this.instance, bytes);
                    return this;
                }

                public Builder setImage(String str) {
                    copyOnWrite();
                    Asset.setImageOf((Asset) this.instance, str);
                    return this;
                }

                public Builder setImageBytes(ByteString bytes) {
                    copyOnWrite();
                    Asset.setImageBytesOf((Asset) this.instance, bytes);
                    return this;
                }

                public Builder setTitle(String str) {
                    copyOnWrite();
                    Asset.setTitleOf((Asset) this.instance, str);
                    return this;
                }

                public Builder setTitleBytes(ByteString bytes) {
                    copyOnWrite();
                    Asset.setTitleBytesOf((Asset) this.instance, bytes);
                    return this;
                }

                private Builder() {
                    super(Asset.getDefault());
                }
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PackOpenEvent, Builder>
                implements PackOpenEventOrBuilder {
            public Builder addAllPackRewards(Iterable<? extends Asset> iterable) {
                copyOnWrite();
                PackOpenEvent.addAllPackRewardsOf((PackOpenEvent) this.instance, iterable);
                return this;
            }

            public Builder addPackRewards(Asset asset) {
                copyOnWrite();
                PackOpenEvent.addPackRewardsOf((PackOpenEvent) this.instance, asset);
                return this;
            }

            public Builder clearAccountID() {
                copyOnWrite();
                PackOpenEvent.clearAccountIDOf((PackOpenEvent) this.instance);
                return this;
            }

            public Builder clearErr() {
                copyOnWrite();
                PackOpenEvent.clearErrOf((PackOpenEvent) this.instance);
                return this;
            }

            public Builder clearOpenedPackID() {
                copyOnWrite();
                PackOpenEvent.clearOpenedPackIDOf((PackOpenEvent) this.instance);
                return this;
            }

            public Builder clearPackRewards() {
                copyOnWrite();
                PackOpenEvent.clearPackRewardsOf((PackOpenEvent) this.instance);
                return this;
            }

            public Builder clearResult() {
                copyOnWrite();
                PackOpenEvent.clearResultOf((PackOpenEvent) this.instance);
                return this;
            }

            @Override
            public String getAccountID() {
                return ((PackOpenEvent) this.instance).getAccountID();
            }

            @Override
            public ByteString getAccountIDBytes() {
                return ((PackOpenEvent) this.instance).getAccountIDBytes();
            }

            @Override
            public Error getErr() {
                return ((PackOpenEvent) this.instance).getErr();
            }

            @Override
            public String getOpenedPackID() {
                return ((PackOpenEvent) this.instance).getOpenedPackID();
            }

            @Override
            public ByteString getOpenedPackIDBytes() {
                return ((PackOpenEvent) this.instance).getOpenedPackIDBytes();
            }

            @Override
            public Asset getPackRewards(int index) {
                return ((PackOpenEvent) this.instance).getPackRewards(index);
            }

            @Override
            public int getPackRewardsCount() {
                return ((PackOpenEvent) this.instance).getPackRewardsCount();
            }

            @Override
            public List<Asset> getPackRewardsList() {
                return Collections.unmodifiableList(((PackOpenEvent) this.instance).getPackRewardsList());
            }

            @Override
            public Status getResult() {
                return ((PackOpenEvent) this.instance).getResult();
            }

            @Override
            public int getResultValue() {
                return ((PackOpenEvent) this.instance).getResultValue();
            }

            @Override
            public boolean hasErr() {
                return ((PackOpenEvent) this.instance).hasErr();
            }

            public Builder mergeErr(Error error) {
                copyOnWrite();
                PackOpenEvent.mergeErrOf((PackOpenEvent) this.instance, error);
                return this;
            }

            public Builder removePackRewards(int index) {
                copyOnWrite();
                PackOpenEvent.removePackRewardsOf((PackOpenEvent) this.instance, index);
                return this;
            }

            public Builder setAccountID(String str) {
                copyOnWrite();
                PackOpenEvent.setAccountIDOf((PackOpenEvent) this.instance, str);
                return this;
            }

            public Builder setAccountIDBytes(ByteString bytes) {
                copyOnWrite();
                PackOpenEvent.setAccountIDBytesOf((PackOpenEvent) this.instance, bytes);
                return this;
            }

            public Builder setErr(Error error) {
                copyOnWrite();
                PackOpenEvent.setErrOf((PackOpenEvent) this.instance, error);
                return this;
            }

            public Builder setOpenedPackID(String str) {
                copyOnWrite();
                PackOpenEvent.setOpenedPackIDOf((PackOpenEvent) this.instance, str);
                return this;
            }

            public Builder setOpenedPackIDBytes(ByteString bytes) {
                copyOnWrite();
                PackOpenEvent.setOpenedPackIDBytesOf((PackOpenEvent) this.instance, bytes);
                return this;
            }

            public Builder setPackRewards(int index, Asset asset) {
                copyOnWrite();
                PackOpenEvent.setPackRewardsOf((PackOpenEvent) this.instance, index, asset);
                return this;
            }

            public Builder setResult(Status status) {
                copyOnWrite();
                PackOpenEvent.setResultOf((PackOpenEvent) this.instance, status);
                return this;
            }

            public Builder setResultValue(int index) {
                copyOnWrite();
                PackOpenEvent.setResultValueOf((PackOpenEvent) this.instance, index);
                return this;
            }

            private Builder() {
                super(PackOpenEvent.defaultInstance());
            }

            public Builder addPackRewards(int index, Asset asset) {
                copyOnWrite();
                PackOpenEvent.addPackRewardsAtOf((PackOpenEvent) this.instance, index, asset);
                return this;
            }

            public Builder setErr(Error.Builder builder) {
                copyOnWrite();
                PackOpenEvent.setErrOf((PackOpenEvent) this.instance, (Error) builder.build());
                return this;
            }

            public Builder setPackRewards(int index, Asset.Builder builder) {
                copyOnWrite();
                PackOpenEvent.setPackRewardsOf((PackOpenEvent) this.instance, index, (Asset) builder.build());
                return this;
            }

            public Builder addPackRewards(Asset.Builder builder) {
                copyOnWrite();
                PackOpenEvent.addPackRewardsOf((PackOpenEvent) this.instance, (Asset) builder.build());
                return this;
            }

            public Builder addPackRewards(int index, Asset.Builder builder) {
                copyOnWrite();
                PackOpenEvent.addPackRewardsAtOf((PackOpenEvent) this.instance, index, (Asset) builder.build());
                return this;
            }
        }
}


    /*
    message AssetMeta {
        string title = 1;
        string image = 2;
        string description = 3;
        string classID = 4;
        string gameID = 5;
    }
     */
    public static final class AssetMeta extends GeneratedMessageLite<AssetMeta, AssetMeta.Builder>
            implements AssetMetaOrBuilder {
        private AssetMeta() {
            title_ = "";
            image_ = "";
            description_ = "";
            classID_ = "";
            gameID_ = "";
        }

        @Override
        public String getTitle() {
            return title_;
        }

        @Override
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        private void setTitle(
                String value) {
            value.getClass();

            title_ = value;
        }

        private void clearTitle() {

            title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
        }

        @Override
        public String getImage() {
            return image_;
        }

        @Override
        public ByteString getImageBytes() {
            return ByteString.copyFromUtf8(image_);
        }

        private void setImage(
                String value) {
            value.getClass();

            image_ = value;
        }

        private void clearImage() {

            image_ = getDefaultInstance().getImage();
        }

        private void setImageBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            image_ = value.toStringUtf8();
        }

        @Override
        public String getDescription() {
            return description_;
        }

        @Override
        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
        }

        private void setDescription(
                String value) {
            value.getClass();

            description_ = value;
        }

        private void clearDescription() {

            description_ = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();
        }

        @Override
        public String getClassID() {
            return classID_;
        }

        @Override
        public ByteString getClassIDBytes() {
            return ByteString.copyFromUtf8(classID_);
        }

        private void setClassID(
                String value) {
            value.getClass();

            classID_ = value;
        }

        private void clearClassID() {

            classID_ = getDefaultInstance().getClassID();
        }

        private void setClassIDBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            classID_ = value.toStringUtf8();
        }

        @Override
        public String getGameID() {
            return gameID_;
        }

        @Override
        public ByteString getGameIDBytes() {
            return ByteString.copyFromUtf8(gameID_);
        }

        private void setGameID(
                String value) {
            value.getClass();

            gameID_ = value;
        }

        private void clearGameID() {

            gameID_ = getDefaultInstance().getGameID();
        }

        private void setGameIDBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            gameID_ = value.toStringUtf8();
        }

        public static AssetMeta parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AssetMeta parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AssetMeta parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AssetMeta parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AssetMeta parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AssetMeta parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AssetMeta parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AssetMeta parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AssetMeta parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AssetMeta parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AssetMeta parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AssetMeta parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<AssetMeta, Builder>
                implements AssetMetaOrBuilder {
            private Builder() {
                super(AssetMeta.sharedDefaultInstance());
            }
            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            @Override
            public ByteString getTitleBytes() {
                return instance.getTitleBytes();
            }

            public Builder setTitle(
                    String value) {
                copyOnWrite();
                AssetMeta.applyTitle(instance, value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                AssetMeta.resetTitle(instance);
                return this;
            }

            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                AssetMeta.applyTitleBytes(instance, value);
                return this;
            }

            @Override
            public String getImage() {
                return instance.getImage();
            }

            @Override
            public ByteString getImageBytes() {
                return instance.getImageBytes();
            }

            public Builder setImage(
                    String value) {
                copyOnWrite();
                AssetMeta.applyImage(instance, value);
                return this;
            }

            public Builder clearImage() {
                copyOnWrite();
                AssetMeta.resetImage(instance);
                return this;
            }

            public Builder setImageBytes(
                    ByteString value) {
                copyOnWrite();
                AssetMeta.applyImageBytes(instance, value);
                return this;
            }

            @Override
            public String getDescription() {
                return instance.getDescription();
            }

            @Override
            public ByteString getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }

            public Builder setDescription(
                    String value) {
                copyOnWrite();
                AssetMeta.applyDescription(instance, value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                AssetMeta.resetDescription(instance);
                return this;
            }

            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                AssetMeta.applyDescriptionBytes(instance, value);
                return this;
            }

            @Override
            public String getClassID() {
                return instance.getClassID();
            }

            @Override
            public ByteString getClassIDBytes() {
                return instance.getClassIDBytes();
            }

            public Builder setClassID(
                    String value) {
                copyOnWrite();
                AssetMeta.applyClassID(instance, value);
                return this;
            }

            public Builder clearClassID() {
                copyOnWrite();
                AssetMeta.resetClassID(instance);
                return this;
            }

            public Builder setClassIDBytes(
                    ByteString value) {
                copyOnWrite();
                AssetMeta.applyClassIDBytes(instance, value);
                return this;
            }

            @Override
            public String getGameID() {
                return instance.getGameID();
            }

            @Override
            public ByteString getGameIDBytes() {
                return instance.getGameIDBytes();
            }

            public Builder setGameID(
                    String value) {
                copyOnWrite();
                AssetMeta.applyGameID(instance, value);
                return this;
            }

            public Builder clearGameID() {
                copyOnWrite();
                AssetMeta.resetGameID(instance);
                return this;
            }

            public Builder setGameIDBytes(
                    ByteString value) {
                copyOnWrite();
                AssetMeta.applyGameIDBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AssetMeta();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "title_",
                            "image_",
                            "description_",
                            "classID_",
                            "gameID_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AssetMeta> parser = PARSER;
                    if (parser == null) {
                        synchronized (AssetMeta.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AssetMeta>(DEFAULT_INSTANCE);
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

        public static AssetMeta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final AssetMeta DEFAULT_INSTANCE;
        static {
            AssetMeta defaultInstance = new AssetMeta();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    AssetMeta.class, defaultInstance);
        }

        static AssetMeta sharedDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AssetMeta> PARSER;
        private String title_;
        private String image_;
        private String description_;
        private String classID_;
        private String gameID_;
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int IMAGE_FIELD_NUMBER = 2;
        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        public static final int CLASSID_FIELD_NUMBER = 4;
        public static final int GAMEID_FIELD_NUMBER = 5;

        // Static accessors through which the Builder mutates the wrapped instance.
        static void applyTitle(AssetMeta instance, String value) {
            instance.setTitle(value);
        }

        static void resetTitle(AssetMeta instance) {
            instance.clearTitle();
        }

        static void applyTitleBytes(AssetMeta instance, ByteString value) {
            instance.setTitleBytes(value);
        }

        static void applyImage(AssetMeta instance, String value) {
            instance.setImage(value);
        }

        static void resetImage(AssetMeta instance) {
            instance.clearImage();
        }

        static void applyImageBytes(AssetMeta instance, ByteString value) {
            instance.setImageBytes(value);
        }

        static void applyDescription(AssetMeta instance, String value) {
            instance.setDescription(value);
        }

        static void resetDescription(AssetMeta instance) {
            instance.clearDescription();
        }

        static void applyDescriptionBytes(AssetMeta instance, ByteString value) {
            instance.setDescriptionBytes(value);
        }

        static void applyClassID(AssetMeta instance, String value) {
            instance.setClassID(value);
        }

        static void resetClassID(AssetMeta instance) {
            instance.clearClassID();
        }

        static void applyClassIDBytes(AssetMeta instance, ByteString value) {
            instance.setClassIDBytes(value);
        }

        static void applyGameID(AssetMeta instance, String value) {
            instance.setGameID(value);
        }

        static void resetGameID(AssetMeta instance) {
            instance.clearGameID();
        }

        static void applyGameIDBytes(AssetMeta instance, ByteString value) {
            instance.setGameIDBytes(value);
        }

        public static Builder newBuilder(AssetMeta prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AssetMetaOrBuilder extends
            MessageLiteOrBuilder {

        String getTitle();

        ByteString getTitleBytes();

        String getImage();

        ByteString getImageBytes();

        String getDescription();

        ByteString getDescriptionBytes();

        String getClassID();

        ByteString getClassIDBytes();

        String getGameID();

        ByteString getGameIDBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }


    public static final class MoneyPayload extends
            GeneratedMessageLite<
                    MoneyPayload,
                    MoneyPayload.Builder> implements
            MoneyPayloadOrBuilder {
        private MoneyPayload() {
            amount_ = "";
            currency_ = "";
            txID_ = "";
            paymentMethodID_ = "";
        }
        public static final int AMOUNT_FIELD_NUMBER = 1;
        private String amount_;
        /**
         * <code>string amount = 1;</code>
         */
        @Override
        public String getAmount() {
            return amount_;
        }
        /**
         * <code>string amount = 1;</code>
         */
        @Override
        public ByteString
        getAmountBytes() {
            return ByteString.copyFromUtf8(amount_);
        }
        /**
         * <code>string amount = 1;</code>
         */
        private void clearAmount() {
            amount_ = getDefaultInstance().getAmount();
        }
        /**
         * <code>string amount = 1;</code>
         */
        private void setAmount(
                String value) {
            value.getClass();
            amount_ = value;
        }
        /**
         * <code>string amount = 1;</code>
         */
        private void setAmountBytes(
                ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            amount_ = value.toStringUtf8();
        }
        /**
         * <code>string amount = 1;</code>
         */
        static void applyAmount(
                Message.MoneyPayload builder,
                String value) {
            builder.setAmount(value);
        }
        /**
         * <code>string amount = 1;</code>
         */
        static void applyAmountBytes(
                Message.MoneyPayload builder,
                ByteString value) {
            builder.setAmountBytes(value);
        }
        /**
         * <code>string amount = 1;</code>
         */
        static void clearAmountField(
                MoneyPayload builder) {
            builder.clearAmount();
        }
        public static final int CURRENCY_FIELD_NUMBER = 2;
        private String currency_;
        /**
         * <code>string currency = 2;</code>
         */
        @Override
        public String getCurrency() {
            return currency_;
        }
        /**
         * <code>string currency = 2;</code>
         */
        @Override
        public ByteString
        getCurrencyBytes() {
            return ByteString.copyFromUtf8(currency_);
        }
        /**
         * <code>string currency = 2;</code>
         */
        private void clearCurrency() {
            currency_ = getDefaultInstance().getCurrency();
        }
        /**
         * <code>string currency = 2;</code>
         */
        private void setCurrency(
                String value) {
            value.getClass();
            currency_ = value;
        }
        /**
         * <code>string currency = 2;</code>
         */
        private void setCurrencyBytes(
                ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            currency_ = value.toStringUtf8();
        }
        /**
         * <code>string currency = 2;</code>
         */
        static void applyCurrency(
                Message.MoneyPayload builder,
                String value) {
            builder.setCurrency(value);
        }
        /**
         * <code>string currency = 2;</code>
         */
        static void applyCurrencyBytes(
                Message.MoneyPayload builder,
                ByteString value) {
            builder.setCurrencyBytes(value);
        }
        /**
         * <code>string currency = 2;</code>
         */
        static void clearCurrencyField(
                MoneyPayload builder) {
            builder.clearCurrency();
        }
        public static final int TXID_FIELD_NUMBER = 3;
        private String txID_;
        /**
         * <code>string txID = 3;</code>
         */
        @Override
        public String getTxID() {
            return txID_;
        }
        /**
         * <code>string txID = 3;</code>
         */
        @Override
        public ByteString
        getTxIDBytes() {
            return ByteString.copyFromUtf8(txID_);
        }
        /**
         * <code>string txID = 3;</code>
         */
        private void clearTxID() {
            txID_ = getDefaultInstance().getTxID();
        }
        /**
         * <code>string txID = 3;</code>
         */
        private void setTxID(
                String value) {
            value.getClass();
            txID_ = value;
        }
        /**
         * <code>string txID = 3;</code>
         */
        private void setTxIDBytes(
                ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            txID_ = value.toStringUtf8();
        }
        /**
         * <code>string txID = 3;</code>
         */
        static void applyTxID(
                Message.MoneyPayload builder,
                String value) {
            builder.setTxID(value);
        }
        /**
         * <code>string txID = 3;</code>
         */
        static void applyTxIDBytes(
                Message.MoneyPayload builder,
                ByteString value) {
            builder.setTxIDBytes(value);
        }
        /**
         * <code>string txID = 3;</code>
         */
        static void clearTxIDField(
                MoneyPayload builder) {
            builder.clearTxID();
        }
        public static final int PAYMENTMETHODID_FIELD_NUMBER = 4;
        private String paymentMethodID_;
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        @Override
        public String getPaymentMethodID() {
            return paymentMethodID_;
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        @Override
        public ByteString
        getPaymentMethodIDBytes() {
            return ByteString.copyFromUtf8(paymentMethodID_);
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        private void clearPaymentMethodID() {
            paymentMethodID_ = getDefaultInstance().getPaymentMethodID();
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        private void setPaymentMethodID(
                String value) {
            value.getClass();
            paymentMethodID_ = value;
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        private void setPaymentMethodIDBytes(
                ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            paymentMethodID_ = value.toStringUtf8();
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        static void applyPaymentMethodID(
                Message.MoneyPayload builder,
                String value) {
            builder.setPaymentMethodID(value);
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        static void applyPaymentMethodIDBytes(
                Message.MoneyPayload builder,
                ByteString value) {
            builder.setPaymentMethodIDBytes(value);
        }
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        static void clearPaymentMethodIDField(
                MoneyPayload builder) {
            builder.clearPaymentMethodID();
        }

        public static MoneyPayload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MoneyPayload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MoneyPayload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MoneyPayload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MoneyPayload parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MoneyPayload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MoneyPayload parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MoneyPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MoneyPayload parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MoneyPayload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MoneyPayload parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MoneyPayload parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MoneyPayload prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MoneyPayload();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "amount_",
                            "currency_",
                            "txID_",
                            "paymentMethodID_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                    "\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MoneyPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (Message.MoneyPayload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<MoneyPayload>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final MoneyPayload DEFAULT_INSTANCE;
        static {
            MoneyPayload defaultInstance = new MoneyPayload();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MoneyPayload.class, defaultInstance);
        }

        public static MoneyPayload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Default instance handed to the builder's constructor
        static MoneyPayload defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MoneyPayload> PARSER;

        public static Parser<MoneyPayload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MoneyPayload, Builder>
                implements
                MoneyPayloadOrBuilder {
            // Construct using MoneyPayload.newBuilder()
            private Builder() {
                super(MoneyPayload.defaultInstanceForBuilder());
            }


            /**
             * <code>string amount = 1;</code>
             */
            @Override
            public String getAmount() {
                return instance.getAmount();
            }
            /**
             * <code>string amount = 1;</code>
             */
            @Override
            public ByteString
            getAmountBytes() {
                return instance.getAmountBytes();
            }
            /**
             * <code>string amount = 1;</code>
             */
            public Builder setAmount(
                    String value) {
                copyOnWrite();
                MoneyPayload.applyAmount(instance, value);
                return this;
            }
            /**
             * <code>string amount = 1;</code>
             */
            public Builder setAmountBytes(
                    ByteString value) {
                copyOnWrite();
                MoneyPayload.applyAmountBytes(instance, value);
                return this;
            }
            /**
             * <code>string amount = 1;</code>
             */
            public Builder clearAmount() {
                copyOnWrite();
                MoneyPayload.clearAmountField(instance);
                return this;
            }

            /**
             * <code>string currency = 2;</code>
             */
            @Override
            public String getCurrency() {
                return instance.getCurrency();
            }
            /**
             * <code>string currency = 2;</code>
             */
            @Override
            public ByteString
            getCurrencyBytes() {
                return instance.getCurrencyBytes();
            }
            /**
             * <code>string currency = 2;</code>
             */
            public Builder setCurrency(
                    String value) {
                copyOnWrite();
                MoneyPayload.applyCurrency(instance, value);
                return this;
            }
            /**
             * <code>string currency = 2;</code>
             */
            public Builder setCurrencyBytes(
                    ByteString value) {
                copyOnWrite();
                MoneyPayload.applyCurrencyBytes(instance, value);
                return this;
            }
            /**
             * <code>string currency = 2;</code>
             */
            public Builder clearCurrency() {
                copyOnWrite();
                MoneyPayload.clearCurrencyField(instance);
                return this;
            }

            /**
             * <code>string txID = 3;</code>
             */
            @Override
            public String getTxID() {
                return instance.getTxID();
            }
            /**
             * <code>string txID = 3;</code>
             */
            @Override
            public ByteString
            getTxIDBytes() {
                return instance.getTxIDBytes();
            }
            /**
             * <code>string txID = 3;</code>
             */
            public Builder setTxID(
                    String value) {
                copyOnWrite();
                MoneyPayload.applyTxID(instance, value);
                return this;
            }
            /**
             * <code>string txID = 3;</code>
             */
            public Builder setTxIDBytes(
                    ByteString value) {
                copyOnWrite();
                MoneyPayload.applyTxIDBytes(instance, value);
                return this;
            }
            /**
             * <code>string txID = 3;</code>
             */
            public Builder clearTxID() {
                copyOnWrite();
                MoneyPayload.clearTxIDField(instance);
                return this;
            }

            /**
             * <code>string paymentMethodID = 4;</code>
             */
            @Override
            public String getPaymentMethodID() {
                return instance.getPaymentMethodID();
            }
            /**
             * <code>string paymentMethodID = 4;</code>
             */
            @Override
            public ByteString
            getPaymentMethodIDBytes() {
                return instance.getPaymentMethodIDBytes();
            }
            /**
             * <code>string paymentMethodID = 4;</code>
             */
            public Builder setPaymentMethodID(
                    String value) {
                copyOnWrite();
                MoneyPayload.applyPaymentMethodID(instance, value);
                return this;
            }
            /**
             * <code>string paymentMethodID = 4;</code>
             */
            public Builder setPaymentMethodIDBytes(
                    ByteString value) {
                copyOnWrite();
                MoneyPayload.applyPaymentMethodIDBytes(instance, value);
                return this;
            }
            /**
             * <code>string paymentMethodID = 4;</code>
             */
            public Builder clearPaymentMethodID() {
                copyOnWrite();
                MoneyPayload.clearPaymentMethodIDField(instance);
                return this;
            }
        }

    }
    public interface MoneyPayloadOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string amount = 1;</code>
         */
        String getAmount();
        /**
         * <code>string amount = 1;</code>
         */
        ByteString
        getAmountBytes();

        /**
         * <code>string currency = 2;</code>
         */
        String getCurrency();
        /**
         * <code>string currency = 2;</code>
         */
        ByteString
        getCurrencyBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>string txID = 3;</code>
         */
        String getTxID();
        /**
         * <code>string txID = 3;</code>
         */
        ByteString
        getTxIDBytes();

        /**
         * <code>string paymentMethodID = 4;</code>
         */
        String getPaymentMethodID();
        /**
         * <code>string paymentMethodID = 4;</code>
         */
        ByteString
        getPaymentMethodIDBytes();

        @Override
        boolean isInitialized();
    }

    // MoneyMessage

    public static final class MoneyMessage extends
            GeneratedMessageLite<MoneyMessage, MoneyMessage.Builder> implements
            MoneyMessageOrBuilder {
        private MoneyMessage() {
        }

        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <code>.MoneyDepositType type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.MoneyDepositType type = 1;</code>
         *
         * @return The type.
         */
        @Override
        public MoneyDepositType getType() {
            MoneyDepositType result = MoneyDepositType.forNumber(type_);
            return result == null ? MoneyDepositType.UNRECOGNIZED : result;
        }
        /**
         * <code>.MoneyDepositType type = 1;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * <code>.MoneyDepositType type = 1;</code>
         *
         * @param value The type to set.
         */
        private void setType(MoneyDepositType value) {
            type_ = value.getNumber();

        }
        /**
         * <code>.MoneyDepositType type = 1;</code>
         */
        private void clearType() {
            type_ = 0;
        }

        public static final int CREATEDAT_FIELD_NUMBER = 2;
        private long createdAt_;
        /**
         * <code>int64 createdAt = 2;</code>
         * @return The createdAt.
         */
        @Override
        public long getCreatedAt() {
            return createdAt_;
        }
        /**
         * <code>int64 createdAt = 2;</code>
         * @param value The createdAt to set.
         */
        private void setCreatedAt(long value) {

            createdAt_ = value;
        }
        /**
         * <code>int64 createdAt = 2;</code>
         */
        private void clearCreatedAt() {

            createdAt_ = 0L;
        }

        public static final int PAYLOAD_FIELD_NUMBER = 3;
        private MoneyPayload payload_;
        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        @Override
        public boolean hasPayload() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        @Override
        public MoneyPayload getPayload() {
            return payload_ == null ? MoneyPayload.getDefaultInstance() : payload_;
        }
        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        private void setPayload(MoneyPayload value) {
            value.getClass();
            payload_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        private void mergePayload(MoneyPayload value) {
            value.getClass();
            if (payload_ != null &&
                    payload_ != MoneyPayload.getDefaultInstance()) {
                payload_ =
                        MoneyPayload.newBuilder(payload_).mergeFrom(value).buildPartial();
            } else {
                payload_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        private void clearPayload() {  payload_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static MoneyMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MoneyMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MoneyMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MoneyMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MoneyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static MoneyMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MoneyMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MoneyMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MoneyMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MoneyMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MoneyMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MoneyMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MoneyMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code MoneyMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MoneyMessage, Builder>
                implements
                MoneyMessageOrBuilder {
            // Construct using com.garvetor.dmarketmobile.data.alvario.entity.Message.MoneyMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.MoneyDepositType type = 1;</code>
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <code>.MoneyDepositType type = 1;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>.MoneyDepositType type = 1;</code>
             * @return The type.
             */
            @Override
            public MoneyDepositType getType() {
                return instance.getType();
            }
            /**
             * <code>.MoneyDepositType type = 1;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(MoneyDepositType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>.MoneyDepositType type = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>int64 createdAt = 2;</code>
             * @return The createdAt.
             */
            @Override
            public long getCreatedAt() {
                return instance.getCreatedAt();
            }
            /**
             * <code>int64 createdAt = 2;</code>
             * @param value The createdAt to set.
             * @return This builder for chaining.
             */
            public Builder setCreatedAt(long value) {
                copyOnWrite();
                instance.setCreatedAt(value);
                return this;
            }
            /**
             * <code>int64 createdAt = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCreatedAt() {
                copyOnWrite();
                instance.clearCreatedAt();
                return this;
            }

            /**
             * <code>.MoneyPayload payload = 3;</code>
             */
            @Override
            public boolean hasPayload() {
                return instance.hasPayload();
            }
            /**
             * <code>.MoneyPayload payload = 3;</code>
             */
            @Override
            public MoneyPayload getPayload() {
                return instance.getPayload();
            }
            /**
             * <code>.MoneyPayload payload = 3;</code>
             */
            public Builder setPayload(MoneyPayload value) {
                copyOnWrite();
                instance.setPayload(value);
                return this;
            }
            /**
             * <code>.MoneyPayload payload = 3;</code>
             */
            public Builder setPayload(
                    MoneyPayload.Builder builderForValue) {
                copyOnWrite();
                instance.setPayload(builderForValue.build());
                return this;
            }
            /**
             * <code>.MoneyPayload payload = 3;</code>
             */
            public Builder mergePayload(MoneyPayload value) {
                copyOnWrite();
                instance.mergePayload(value);
                return this;
            }
            /**
             * <code>.MoneyPayload payload = 3;</code>
             */
            public Builder clearPayload() { copyOnWrite();
                instance.clearPayload();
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
                    return new MoneyMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "type_",
                            "createdAt_",
                            "payload_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u1009\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MoneyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (MoneyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        private static final MoneyMessage DEFAULT_INSTANCE;
        static {
            MoneyMessage defaultInstance = new MoneyMessage();
            // New instances are implicitly initialized as: private int type;
            // New instances are implicitly initialized as: private long createdAt;
            // New instances are implicitly initialized as: private MoneyPayload payload;
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MoneyMessage.class, DEFAULT_INSTANCE);
        }

        public static MoneyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MoneyMessage> PARSER;

        public static Parser<MoneyMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MoneyMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.MoneyDepositType type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
        /**
         * <code>.MoneyDepositType type = 1;</code>
         *
         * @return The type.
         */
        MoneyDepositType getType();

        /**
         * <code>int64 createdAt = 2;</code>
         * @return The createdAt.
         */
        long getCreatedAt();

        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        boolean hasPayload();
        /**
         * <code>.MoneyPayload payload = 3;</code>
         */
        MoneyPayload getPayload();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    // AccountUpdatedMessage

    public static final class AccountUpdatedMessage extends
            GeneratedMessageLite<AccountUpdatedMessage, AccountUpdatedMessage.Builder> implements
            AccountUpdatedMessageOrBuilder {
        private AccountUpdatedMessage() {
        }

        public static final int CREATEDAT_FIELD_NUMBER = 2;
        private long createdAt_;
        /**
         * <code>int64 createdAt = 2;</code>
         * @return The createdAt.
         */
        @Override
        public long getCreatedAt() {
            return createdAt_;
        }
        /**
         * <code>int64 createdAt = 2;</code>
         * @param value The createdAt to set.
         */
        private void setCreatedAt(long value) {

            createdAt_ = value;
        }
        /**
         * <code>int64 createdAt = 2;</code>
         */
        private void clearCreatedAt() {

            createdAt_ = 0L;
        }

        public static AccountUpdatedMessage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AccountUpdatedMessage parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AccountUpdatedMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AccountUpdatedMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AccountUpdatedMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AccountUpdatedMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AccountUpdatedMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AccountUpdatedMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AccountUpdatedMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AccountUpdatedMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AccountUpdatedMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AccountUpdatedMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AccountUpdatedMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code AccountUpdatedMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AccountUpdatedMessage, Builder>
                implements
                AccountUpdatedMessageOrBuilder {
            // Construct using com.garvetor.dmarketmobile.data.alvario.entity.Message.AccountUpdatedMessage.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 createdAt = 2;</code>
             * @return The createdAt.
             */
            @Override
            public long getCreatedAt() {
                return instance.getCreatedAt();
            }
            /**
             * <code>int64 createdAt = 2;</code>
             * @param value The createdAt to set.
             * @return This builder for chaining.
             */
            public Builder setCreatedAt(long value) {
                copyOnWrite();
                instance.setCreatedAt(value);
                return this;
            }
            /**
             * <code>int64 createdAt = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCreatedAt() {
                copyOnWrite();
                instance.clearCreatedAt();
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
                    return new AccountUpdatedMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "createdAt_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AccountUpdatedMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (AccountUpdatedMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        private static final AccountUpdatedMessage DEFAULT_INSTANCE;
        static {
            AccountUpdatedMessage defaultInstance = new AccountUpdatedMessage();
            // New instances are implicitly initialized as: private long createdAt;
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    AccountUpdatedMessage.class, DEFAULT_INSTANCE);
        }

        public static AccountUpdatedMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AccountUpdatedMessage> PARSER;

        public static Parser<AccountUpdatedMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AccountUpdatedMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 createdAt = 2;</code>
         * @return The createdAt.
         */
        long getCreatedAt();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }


    public static final class OfferRemovedMessage extends GeneratedMessageLite<OfferRemovedMessage, OfferRemovedMessage.Builder>
            implements OfferRemovedMessageOrBuilder {
        public static final int ITEMID_FIELD_NUMBER = 3;
        public static final int OFFERID_FIELD_NUMBER = 1;
        public static final int REASON_FIELD_NUMBER = 2;
        public static final int TRIGGEREDBY_FIELD_NUMBER = 4;
        private static final OfferRemovedMessage DEFAULT_INSTANCE;
        private static volatile Parser<OfferRemovedMessage> PARSER;
        private int reason_;
        private String offerID_ = "";
        private String itemID_ = "";
        private String triggeredBy_ = "";

        static {
            OfferRemovedMessage defaultInstance = new OfferRemovedMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(OfferRemovedMessage.class, defaultInstance);
        }

        private OfferRemovedMessage() {
        }

        private void clearItemID() {
            this.itemID_ = getDefaultInstance().getItemID();
        }

        private void clearOfferID() {
            this.offerID_ = getDefaultInstance().getOfferID();
        }

        private void clearReason() {
            this.reason_ = 0;
        }

        private void clearTriggeredBy() {
            this.triggeredBy_ = getDefaultInstance().getTriggeredBy();
        }

        public static OfferRemovedMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        static void resetItemID(OfferRemovedMessage obj) {
            obj.clearItemID();
        }

        static void resetOfferID(OfferRemovedMessage obj) {
            obj.clearOfferID();
        }

        static void resetReason(OfferRemovedMessage obj) {
            obj.clearReason();
        }

        static void resetTriggeredBy(OfferRemovedMessage obj) {
            obj.clearTriggeredBy();
        }

        private void setItemID(String value) {
            value.getClass();
            this.itemID_ = value;
        }

        private void setItemIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.itemID_ = value.toStringUtf8();
        }

        private void setOfferID(String value) {
            value.getClass();
            this.offerID_ = value;
        }

        private void setOfferIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.offerID_ = value.toStringUtf8();
        }

        private void setReason(OfferRemoveReason value) {
            this.reason_ = value.getNumber();
        }

        private void setReasonValue(int value) {
            this.reason_ = value;
        }

        private void setTriggeredBy(String value) {
            value.getClass();
            this.triggeredBy_ = value;
        }

        private void setTriggeredByBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.triggeredBy_ = value.toStringUtf8();
        }

        static void writeItemID(OfferRemovedMessage offerRemovedMessage, String str) {
            offerRemovedMessage.setItemID(str);
        }

        static void writeItemIDBytes(OfferRemovedMessage offerRemovedMessage, ByteString byteString) {
            offerRemovedMessage.setItemIDBytes(byteString);
        }

        static void writeOfferID(OfferRemovedMessage offerRemovedMessage, String str) {
            offerRemovedMessage.setOfferID(str);
        }

        static void writeOfferIDBytes(OfferRemovedMessage offerRemovedMessage, ByteString byteString) {
            offerRemovedMessage.setOfferIDBytes(byteString);
        }

        static void writeReason(OfferRemovedMessage offerRemovedMessage, OfferRemoveReason offerRemoveReason) {
            offerRemovedMessage.setReason(offerRemoveReason);
        }

        static void writeReasonValue(OfferRemovedMessage offerRemovedMessage, int i) {
            offerRemovedMessage.setReasonValue(i);
        }

        static void writeTriggeredBy(OfferRemovedMessage offerRemovedMessage, String str) {
            offerRemovedMessage.setTriggeredBy(str);
        }

        static void writeTriggeredByBytes(OfferRemovedMessage offerRemovedMessage, ByteString byteString) {
            offerRemovedMessage.setTriggeredByBytes(byteString);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OfferRemovedMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\f\u0003\u0208\u0004\u0208", new Object[]{"offerID_", "reason_", "itemID_", "triggeredBy_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<OfferRemovedMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (OfferRemovedMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public String getItemID() {
            return this.itemID_;
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public ByteString getItemIDBytes() {
            return ByteString.copyFromUtf8(this.itemID_);
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public String getOfferID() {
            return this.offerID_;
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public ByteString getOfferIDBytes() {
            return ByteString.copyFromUtf8(this.offerID_);
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public OfferRemoveReason getReason() {
            OfferRemoveReason offerRemoveReason = OfferRemoveReason.forNumber(this.reason_);
            return offerRemoveReason == null ? OfferRemoveReason.UNRECOGNIZED : offerRemoveReason;
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public int getReasonValue() {
            return this.reason_;
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public String getTriggeredBy() {
            return this.triggeredBy_;
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
        public ByteString getTriggeredByBytes() {
            return ByteString.copyFromUtf8(this.triggeredBy_);
        }

        public static OfferRemovedMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static OfferRemovedMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static OfferRemovedMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static OfferRemovedMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static OfferRemovedMessage parseFrom(InputStream inputStream) throws IOException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static OfferRemovedMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static OfferRemovedMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static OfferRemovedMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static OfferRemovedMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static OfferRemovedMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static OfferRemovedMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static OfferRemovedMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (OfferRemovedMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder(OfferRemovedMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<OfferRemovedMessage, Builder>
                implements OfferRemovedMessageOrBuilder {

            public Builder clearItemID() {
                copyOnWrite();
                OfferRemovedMessage.resetItemID((OfferRemovedMessage) this.instance);
                return this;
            }

            public Builder clearOfferID() {
                copyOnWrite();
                OfferRemovedMessage.resetOfferID((OfferRemovedMessage) this.instance);
                return this;
            }

            public Builder clearReason() {
                copyOnWrite();
                OfferRemovedMessage.resetReason((OfferRemovedMessage) this.instance);
                return this;
            }

            public Builder clearTriggeredBy() {
                copyOnWrite();
                OfferRemovedMessage.resetTriggeredBy((OfferRemovedMessage) this.instance);
                return this;
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public String getItemID() {
                return ((OfferRemovedMessage) this.instance).getItemID();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public ByteString getItemIDBytes() {
                return ((OfferRemovedMessage) this.instance).getItemIDBytes();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public String getOfferID() {
                return ((OfferRemovedMessage) this.instance).getOfferID();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public ByteString getOfferIDBytes() {
                return ((OfferRemovedMessage) this.instance).getOfferIDBytes();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public OfferRemoveReason getReason() {
                return ((OfferRemovedMessage) this.instance).getReason();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public int getReasonValue() {
                return ((OfferRemovedMessage) this.instance).getReasonValue();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public String getTriggeredBy() {
                return ((OfferRemovedMessage) this.instance).getTriggeredBy();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.OfferRemovedMessageOrBuilder
            public ByteString getTriggeredByBytes() {
                return ((OfferRemovedMessage) this.instance).getTriggeredByBytes();
            }

            public Builder setItemID(String value) {
                copyOnWrite();
                OfferRemovedMessage.writeItemID((OfferRemovedMessage) this.instance, value);
                return this;
            }

            public Builder setItemIDBytes(ByteString byteString) {
                copyOnWrite();
                OfferRemovedMessage.writeItemIDBytes((OfferRemovedMessage) this.instance, byteString);
                return this;
            }

            public Builder setOfferID(String value) {
                copyOnWrite();
                OfferRemovedMessage.writeOfferID((OfferRemovedMessage) this.instance, value);
                return this;
            }

            public Builder setOfferIDBytes(ByteString byteString) {
                copyOnWrite();
                OfferRemovedMessage.writeOfferIDBytes((OfferRemovedMessage) this.instance, byteString);
                return this;
            }

            public Builder setReason(OfferRemoveReason value) {
                copyOnWrite();
                OfferRemovedMessage.writeReason((OfferRemovedMessage) this.instance, value);
                return this;
            }

            public Builder setReasonValue(int value) {
                copyOnWrite();
                OfferRemovedMessage.writeReasonValue((OfferRemovedMessage) this.instance, value);
                return this;
            }

            public Builder setTriggeredBy(String value) {
                copyOnWrite();
                OfferRemovedMessage.writeTriggeredBy((OfferRemovedMessage) this.instance, value);
                return this;
            }

            public Builder setTriggeredByBytes(ByteString byteString) {
                copyOnWrite();
                OfferRemovedMessage.writeTriggeredByBytes((OfferRemovedMessage) this.instance, byteString);
                return this;
            }

            private Builder() {
                super(OfferRemovedMessage.getDefaultInstanceForBuilder());
            }
        }

        public static Parser<OfferRemovedMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static OfferRemovedMessage getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface OfferRemovedMessageOrBuilder
            extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();

        String getItemID();

        ByteString getItemIDBytes();

        String getOfferID();

        ByteString getOfferIDBytes();

        OfferRemoveReason getReason();

        int getReasonValue();

        String getTriggeredBy();

        ByteString getTriggeredByBytes();
    }

    public static final class InstantPriceUnavailableMessage extends GeneratedMessageLite<InstantPriceUnavailableMessage, InstantPriceUnavailableMessage.Builder>
            implements InstantPriceUnavailableMessageOrBuilder {
        public static final int ITEMID_FIELD_NUMBER = 1;
        private static final InstantPriceUnavailableMessage DEFAULT_INSTANCE;
        private static volatile Parser<InstantPriceUnavailableMessage> PARSER;
        private String itemID_ = "";

        static {
            InstantPriceUnavailableMessage defaultInstance = new InstantPriceUnavailableMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(InstantPriceUnavailableMessage.class, defaultInstance);
        }

        private InstantPriceUnavailableMessage() {
        }

        private void clearItemID() {
            this.itemID_ = getDefaultInstance().getItemID();
        }

        public static InstantPriceUnavailableMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        static void resetItemID(InstantPriceUnavailableMessage obj) {
            obj.clearItemID();
        }

        private void setItemID(String value) {
            value.getClass();
            this.itemID_ = value;
        }

        private void setItemIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.itemID_ = value.toStringUtf8();
        }

        static void writeItemID(InstantPriceUnavailableMessage instantPriceUnavailableMessage, String str) {
            instantPriceUnavailableMessage.setItemID(str);
        }

        static void writeItemIDBytes(InstantPriceUnavailableMessage instantPriceUnavailableMessage, ByteString byteString) {
            instantPriceUnavailableMessage.setItemIDBytes(byteString);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InstantPriceUnavailableMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"itemID_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<InstantPriceUnavailableMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (InstantPriceUnavailableMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.InstantPriceUnavailableMessageOrBuilder
        public String getItemID() {
            return this.itemID_;
        }

        @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.InstantPriceUnavailableMessageOrBuilder
        public ByteString getItemIDBytes() {
            return ByteString.copyFromUtf8(this.itemID_);
        }

        public static InstantPriceUnavailableMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static InstantPriceUnavailableMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static InstantPriceUnavailableMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static InstantPriceUnavailableMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static InstantPriceUnavailableMessage parseFrom(InputStream inputStream) throws IOException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static InstantPriceUnavailableMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static InstantPriceUnavailableMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static InstantPriceUnavailableMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static InstantPriceUnavailableMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static InstantPriceUnavailableMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static InstantPriceUnavailableMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static InstantPriceUnavailableMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (InstantPriceUnavailableMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder(InstantPriceUnavailableMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<InstantPriceUnavailableMessage, Builder>
                implements InstantPriceUnavailableMessageOrBuilder {

            public Builder clearItemID() {
                copyOnWrite();
                InstantPriceUnavailableMessage.resetItemID((InstantPriceUnavailableMessage) this.instance);
                return this;
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.InstantPriceUnavailableMessageOrBuilder
            public String getItemID() {
                return ((InstantPriceUnavailableMessage) this.instance).getItemID();
            }

            @Override // com.garvetor.dmarketmobile.data.alvario.entity.Message.InstantPriceUnavailableMessageOrBuilder
            public ByteString getItemIDBytes() {
                return ((InstantPriceUnavailableMessage) this.instance).getItemIDBytes();
            }

            public Builder setItemID(String value) {
                copyOnWrite();
                InstantPriceUnavailableMessage.writeItemID((InstantPriceUnavailableMessage) this.instance, value);
                return this;
            }

            public Builder setItemIDBytes(ByteString byteString) {
                copyOnWrite();
                InstantPriceUnavailableMessage.writeItemIDBytes((InstantPriceUnavailableMessage) this.instance, byteString);
                return this;
            }

            private Builder() {
                super(InstantPriceUnavailableMessage.getDefaultInstanceForBuilder());
            }
        }

        public static Parser<InstantPriceUnavailableMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static InstantPriceUnavailableMessage getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface InstantPriceUnavailableMessageOrBuilder
            extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();

        String getItemID();

        ByteString getItemIDBytes();
    }


  /**
   * Protobuf type {@code Money}
   */
  public static final class Money extends
      GeneratedMessageLite<Money, Money.Builder> implements
      MoneyOrBuilder {
    private Money() {
      currency_ = "";
      amount_ = "";
    }
    public static final int CURRENCY_FIELD_NUMBER = 1;
    private String currency_;
    /**
     * <code>string currency = 1;</code>
     * @return The currency.
     */
    @Override
    public String getCurrency() {
      return currency_;
    }
    /**
     * <code>string currency = 1;</code>
     * @return The bytes for currency.
     */
    @Override
    public ByteString
        getCurrencyBytes() {
      return ByteString.copyFromUtf8(currency_);
    }
    /**
     * <code>string currency = 1;</code>
     * @param value The currency to set.
     */
    private void setCurrency(
        String value) {
      value.getClass();

      currency_ = value;
    }
    static void setCurrencyOf(
        Money instance, String value) {
      instance.setCurrency(value);
    }
    /**
     * <code>string currency = 1;</code>
     */
    private void clearCurrency() {

      currency_ = getDefaultInstance().getCurrency();
    }
    static void clearCurrencyOf(
        Money instance) {
      instance.clearCurrency();
    }
    /**
     * <code>string currency = 1;</code>
     * @param value The bytes for currency to set.
     */
    private void setCurrencyBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      currency_ = value.toStringUtf8();
    }
    static void setCurrencyBytesOf(
        Money instance, ByteString value) {
      instance.setCurrencyBytes(value);
    }

    public static final int AMOUNT_FIELD_NUMBER = 2;
    private String amount_;
    /**
     * <code>string amount = 2;</code>
     * @return The amount.
     */
    @Override
    public String getAmount() {
      return amount_;
    }
    /**
     * <code>string amount = 2;</code>
     * @return The bytes for amount.
     */
    @Override
    public ByteString
        getAmountBytes() {
      return ByteString.copyFromUtf8(amount_);
    }
    /**
     * <code>string amount = 2;</code>
     * @param value The amount to set.
     */
    private void setAmount(
        String value) {
      value.getClass();

      amount_ = value;
    }
    static void setAmountOf(
        Money instance, String value) {
      instance.setAmount(value);
    }
    /**
     * <code>string amount = 2;</code>
     */
    private void clearAmount() {

      amount_ = getDefaultInstance().getAmount();
    }
    static void clearAmountOf(
        Money instance) {
      instance.clearAmount();
    }
    /**
     * <code>string amount = 2;</code>
     * @param value The bytes for amount to set.
     */
    private void setAmountBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      amount_ = value.toStringUtf8();
    }
    static void setAmountBytesOf(
        Money instance, ByteString value) {
      instance.setAmountBytes(value);
    }

    public static Money parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Money parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Money parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Money parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Money parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Money parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Money parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Money parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Money parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Money parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Money parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Money parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<
            Money, Builder> implements
        MoneyOrBuilder {
      // Construct using Money.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string currency = 1;</code>
       * @return The currency.
       */
      @Override
      public String getCurrency() {
        return instance.getCurrency();
      }
      /**
       * <code>string currency = 1;</code>
       * @return The bytes for currency.
       */
      @Override
      public ByteString
          getCurrencyBytes() {
        return instance.getCurrencyBytes();
      }
      /**
       * <code>string currency = 1;</code>
       * @param value The currency to set.
       * @return This builder for chaining.
       */
      public Builder setCurrency(
          String value) {
        copyOnWrite();
        instance.setCurrency(value);
        return this;
      }
      /**
       * <code>string currency = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrency() {
        copyOnWrite();
        instance.clearCurrency();
        return this;
      }
      /**
       * <code>string currency = 1;</code>
       * @param value The bytes for currency to set.
       * @return This builder for chaining.
       */
      public Builder setCurrencyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCurrencyBytes(value);
        return this;
      }

      /**
       * <code>string amount = 2;</code>
       * @return The amount.
       */
      @Override
      public String getAmount() {
        return instance.getAmount();
      }
      /**
       * <code>string amount = 2;</code>
       * @return The bytes for amount.
       */
      @Override
      public ByteString
          getAmountBytes() {
        return instance.getAmountBytes();
      }
      /**
       * <code>string amount = 2;</code>
       * @param value The amount to set.
       * @return This builder for chaining.
       */
      public Builder setAmount(
          String value) {
        copyOnWrite();
        instance.setAmount(value);
        return this;
      }
      /**
       * <code>string amount = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmount() {
        copyOnWrite();
        instance.clearAmount();
        return this;
      }
      /**
       * <code>string amount = 2;</code>
       * @param value The bytes for amount to set.
       * @return This builder for chaining.
       */
      public Builder setAmountBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAmountBytes(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Money();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "currency_",
              "amount_",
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
          Parser<Money> parser = PARSER;
          if (parser == null) {
            synchronized (Money.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Money>(
                        DEFAULT_INSTANCE);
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
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    private static final Money DEFAULT_INSTANCE;
    static {
      Money defaultInstance = new Money();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Money.class, DEFAULT_INSTANCE);
    }

    public static Money getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    static Money defaultForBuilder() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Money> PARSER;

    public static Parser<Money> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Money prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  }

  public interface MoneyOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string currency = 1;</code>
     * @return The currency.
     */
    String getCurrency();
    /**
     * <code>string currency = 1;</code>
     * @return The bytes for currency.
     */
    ByteString
        getCurrencyBytes();

    /**
     * <code>string amount = 2;</code>
     * @return The amount.
     */
    String getAmount();
    /**
     * <code>string amount = 2;</code>
     * @return The bytes for amount.
     */
    ByteString
        getAmountBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  /**
   * Protobuf type {@code InstantPriceChangedMessage}
   */
  public static final class InstantPriceChangedMessage extends
      GeneratedMessageLite<InstantPriceChangedMessage, InstantPriceChangedMessage.Builder> implements
      InstantPriceChangedMessageOrBuilder {
    private InstantPriceChangedMessage() {
      itemID_ = "";
      targetID_ = "";
    }
    private int bitField0_;
    public static final int ITEMID_FIELD_NUMBER = 1;
    private String itemID_;
    /**
     * <code>string itemID = 1;</code>
     * @return The itemID.
     */
    @Override
    public String getItemID() {
      return itemID_;
    }
    /**
     * <code>string itemID = 1;</code>
     * @return The bytes for itemID.
     */
    @Override
    public ByteString
        getItemIDBytes() {
      return ByteString.copyFromUtf8(itemID_);
    }
    /**
     * <code>string itemID = 1;</code>
     * @param value The itemID to set.
     */
    private void setItemID(
        String value) {
      value.getClass();

      itemID_ = value;
    }
    static void setItemIdOf(
        InstantPriceChangedMessage instance, String value) {
      instance.setItemID(value);
    }
    /**
     * <code>string itemID = 1;</code>
     */
    private void clearItemID() {

      itemID_ = getDefaultInstance().getItemID();
    }
    static void clearItemIdOf(
        InstantPriceChangedMessage instance) {
      instance.clearItemID();
    }
    /**
     * <code>string itemID = 1;</code>
     * @param value The bytes for itemID to set.
     */
    private void setItemIDBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      itemID_ = value.toStringUtf8();
    }
    static void setItemIdBytesOf(
        InstantPriceChangedMessage instance, ByteString value) {
      instance.setItemIDBytes(value);
    }

    public static final int PRICE_FIELD_NUMBER = 2;
    private Money price_;
    /**
     * <code>Money price = 2;</code>
     * @return Whether the price field is set.
     */
    @Override
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>Money price = 2;</code>
     * @return The price.
     */
    @Override
    public Money getPrice() {
      return price_ == null ? Money.getDefaultInstance() : price_;
    }
    /**
     * <code>Money price = 2;</code>
     */
    private void setPrice(Money value) {
      value.getClass();
  price_ = value;
      bitField0_ |= 0x00000001;
    }
    static void setPriceOf(
        InstantPriceChangedMessage instance, Money value) {
      instance.setPrice(value);
    }
    /**
     * <code>Money price = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePrice(Money value) {
      value.getClass();
  if (price_ != null &&
          price_ != Money.getDefaultInstance()) {
        price_ =
          Money.newBuilder(price_).mergeFrom(value).buildPartial();
      } else {
        price_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    static void mergePriceOf(
        InstantPriceChangedMessage instance, Money value) {
      instance.mergePrice(value);
    }
    /**
     * <code>Money price = 2;</code>
     */
    private void clearPrice() {  price_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    static void clearPriceOf(
        InstantPriceChangedMessage instance) {
      instance.clearPrice();
    }

    public static final int TARGETID_FIELD_NUMBER = 3;
    private String targetID_;
    /**
     * <code>string targetID = 3;</code>
     * @return The targetID.
     */
    @Override
    public String getTargetID() {
      return targetID_;
    }
    /**
     * <code>string targetID = 3;</code>
     * @return The bytes for targetID.
     */
    @Override
    public ByteString
        getTargetIDBytes() {
      return ByteString.copyFromUtf8(targetID_);
    }
    /**
     * <code>string targetID = 3;</code>
     * @param value The targetID to set.
     */
    private void setTargetID(
        String value) {
      value.getClass();

      targetID_ = value;
    }
    static void setTargetIdOf(
        InstantPriceChangedMessage instance, String value) {
      instance.setTargetID(value);
    }
    /**
     * <code>string targetID = 3;</code>
     */
    private void clearTargetID() {

      targetID_ = getDefaultInstance().getTargetID();
    }
    static void clearTargetIdOf(
        InstantPriceChangedMessage instance) {
      instance.clearTargetID();
    }
    /**
     * <code>string targetID = 3;</code>
     * @param value The bytes for targetID to set.
     */
    private void setTargetIDBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      targetID_ = value.toStringUtf8();
    }
    static void setTargetIdBytesOf(
        InstantPriceChangedMessage instance, ByteString value) {
      instance.setTargetIDBytes(value);
    }

    public static final int EXCHANGEPRICE_FIELD_NUMBER = 4;
    private Money exchangePrice_;
    /**
     * <code>Money exchangePrice = 4;</code>
     * @return Whether the exchangePrice field is set.
     */
    @Override
    public boolean hasExchangePrice() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>Money exchangePrice = 4;</code>
     * @return The exchangePrice.
     */
    @Override
    public Money getExchangePrice() {
      return exchangePrice_ == null ? Money.getDefaultInstance() : exchangePrice_;
    }
    /**
     * <code>Money exchangePrice = 4;</code>
     */
    private void setExchangePrice(Money value) {
      value.getClass();
  exchangePrice_ = value;
      bitField0_ |= 0x00000002;
    }
    static void setExchangePriceOf(
        InstantPriceChangedMessage instance, Money value) {
      instance.setExchangePrice(value);
    }
    /**
     * <code>Money exchangePrice = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeExchangePrice(Money value) {
      value.getClass();
  if (exchangePrice_ != null &&
          exchangePrice_ != Money.getDefaultInstance()) {
        exchangePrice_ =
          Money.newBuilder(exchangePrice_).mergeFrom(value).buildPartial();
      } else {
        exchangePrice_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    static void mergeExchangePriceOf(
        InstantPriceChangedMessage instance, Money value) {
      instance.mergeExchangePrice(value);
    }
    /**
     * <code>Money exchangePrice = 4;</code>
     */
    private void clearExchangePrice() {  exchangePrice_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    static void clearExchangePriceOf(
        InstantPriceChangedMessage instance) {
      instance.clearExchangePrice();
    }

    public static InstantPriceChangedMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InstantPriceChangedMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InstantPriceChangedMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InstantPriceChangedMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InstantPriceChangedMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static InstantPriceChangedMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InstantPriceChangedMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InstantPriceChangedMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InstantPriceChangedMessage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static InstantPriceChangedMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InstantPriceChangedMessage parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InstantPriceChangedMessage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<
            InstantPriceChangedMessage, Builder> implements
        InstantPriceChangedMessageOrBuilder {
      // Construct using InstantPriceChangedMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string itemID = 1;</code>
       * @return The itemID.
       */
      @Override
      public String getItemID() {
        return instance.getItemID();
      }
      /**
       * <code>string itemID = 1;</code>
       * @return The bytes for itemID.
       */
      @Override
      public ByteString
          getItemIDBytes() {
        return instance.getItemIDBytes();
      }
      /**
       * <code>string itemID = 1;</code>
       * @param value The itemID to set.
       * @return This builder for chaining.
       */
      public Builder setItemID(
          String value) {
        copyOnWrite();
        instance.setItemID(value);
        return this;
      }
      /**
       * <code>string itemID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearItemID() {
        copyOnWrite();
        instance.clearItemID();
        return this;
      }
      /**
       * <code>string itemID = 1;</code>
       * @param value The bytes for itemID to set.
       * @return This builder for chaining.
       */
      public Builder setItemIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setItemIDBytes(value);
        return this;
      }

      /**
       * <code>Money price = 2;</code>
       * @return Whether the price field is set.
       */
      @Override
      public boolean hasPrice() {
        return instance.hasPrice();
      }
      /**
       * <code>Money price = 2;</code>
       * @return The price.
       */
      @Override
      public Money getPrice() {
        return instance.getPrice();
      }
      /**
       * <code>Money price = 2;</code>
       */
      public Builder setPrice(Money value) {
        copyOnWrite();
        instance.setPrice(value);
        return this;
        }
      /**
       * <code>Money price = 2;</code>
       */
      public Builder setPrice(
          Money.Builder builderForValue) {
        copyOnWrite();
        instance.setPrice(builderForValue.build());
        return this;
      }
      /**
       * <code>Money price = 2;</code>
       */
      public Builder mergePrice(Money value) {
        copyOnWrite();
        instance.mergePrice(value);
        return this;
      }
      /**
       * <code>Money price = 2;</code>
       */
      public Builder clearPrice() {  copyOnWrite();
        instance.clearPrice();
        return this;
      }

      /**
       * <code>string targetID = 3;</code>
       * @return The targetID.
       */
      @Override
      public String getTargetID() {
        return instance.getTargetID();
      }
      /**
       * <code>string targetID = 3;</code>
       * @return The bytes for targetID.
       */
      @Override
      public ByteString
          getTargetIDBytes() {
        return instance.getTargetIDBytes();
      }
      /**
       * <code>string targetID = 3;</code>
       * @param value The targetID to set.
       * @return This builder for chaining.
       */
      public Builder setTargetID(
          String value) {
        copyOnWrite();
        instance.setTargetID(value);
        return this;
      }
      /**
       * <code>string targetID = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTargetID() {
        copyOnWrite();
        instance.clearTargetID();
        return this;
      }
      /**
       * <code>string targetID = 3;</code>
       * @param value The bytes for targetID to set.
       * @return This builder for chaining.
       */
      public Builder setTargetIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTargetIDBytes(value);
        return this;
      }

      /**
       * <code>Money exchangePrice = 4;</code>
       * @return Whether the exchangePrice field is set.
       */
      @Override
      public boolean hasExchangePrice() {
        return instance.hasExchangePrice();
      }
      /**
       * <code>Money exchangePrice = 4;</code>
       * @return The exchangePrice.
       */
      @Override
      public Money getExchangePrice() {
        return instance.getExchangePrice();
      }
      /**
       * <code>Money exchangePrice = 4;</code>
       */
      public Builder setExchangePrice(Money value) {
        copyOnWrite();
        instance.setExchangePrice(value);
        return this;
        }
      /**
       * <code>Money exchangePrice = 4;</code>
       */
      public Builder setExchangePrice(
          Money.Builder builderForValue) {
        copyOnWrite();
        instance.setExchangePrice(builderForValue.build());
        return this;
      }
      /**
       * <code>Money exchangePrice = 4;</code>
       */
      public Builder mergeExchangePrice(Money value) {
        copyOnWrite();
        instance.mergeExchangePrice(value);
        return this;
      }
      /**
       * <code>Money exchangePrice = 4;</code>
       */
      public Builder clearExchangePrice() {  copyOnWrite();
        instance.clearExchangePrice();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InstantPriceChangedMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "itemID_",
              "price_",
              "targetID_",
              "exchangePrice_",
            };
            String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u1009\u0000\u0003\u0208\u0004\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<InstantPriceChangedMessage> parser = PARSER;
          if (parser == null) {
            synchronized (InstantPriceChangedMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InstantPriceChangedMessage>(
                        DEFAULT_INSTANCE);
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
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    private static final InstantPriceChangedMessage DEFAULT_INSTANCE;
    static {
      InstantPriceChangedMessage defaultInstance = new InstantPriceChangedMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(InstantPriceChangedMessage.class, DEFAULT_INSTANCE);
    }

    public static InstantPriceChangedMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    static InstantPriceChangedMessage defaultForBuilder() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<InstantPriceChangedMessage> PARSER;

    public static Parser<InstantPriceChangedMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InstantPriceChangedMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  }

  public interface InstantPriceChangedMessageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string itemID = 1;</code>
     * @return The itemID.
     */
    String getItemID();
    /**
     * <code>string itemID = 1;</code>
     * @return The bytes for itemID.
     */
    ByteString
        getItemIDBytes();

    /**
     * <code>Money price = 2;</code>
     * @return Whether the price field is set.
     */
    boolean hasPrice();
    /**
     * <code>Money price = 2;</code>
     * @return The price.
     */
    Money getPrice();

    /**
     * <code>string targetID = 3;</code>
     * @return The targetID.
     */
    String getTargetID();
    /**
     * <code>string targetID = 3;</code>
     * @return The bytes for targetID.
     */
    ByteString
        getTargetIDBytes();

    /**
     * <code>Money exchangePrice = 4;</code>
     * @return Whether the exchangePrice field is set.
     */
    boolean hasExchangePrice();
    /**
     * <code>Money exchangePrice = 4;</code>
     * @return The exchangePrice.
     */
    Money getExchangePrice();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }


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


    public static enum PackRewardMethod implements Internal.EnumLite {
        UnsetPackRewardMethod(0),
        Transfer(1),
        Mining(2),
        UNRECOGNIZED(-1);

        public static final int UnsetPackRewardMethod_VALUE = 0;
        public static final int Transfer_VALUE = 1;
        public static final int Mining_VALUE = 2;
        private static final Internal.EnumLiteMap<PackRewardMethod> internalValueMap = new Internal.EnumLiteMap<PackRewardMethod>() {
            @Override
            public PackRewardMethod findValueByNumber(int number) {
                return PackRewardMethod.forNumber(number);
            }
        };
        private final int value;

        private PackRewardMethod(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static PackRewardMethod valueOf(int value) {
            return forNumber(value);
        }

        public static PackRewardMethod forNumber(int value) {
            switch(value) {
                case 0:
                    return UnsetPackRewardMethod;
                case 1:
                    return Transfer;
                case 2:
                    return Mining;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PackRewardMethod> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PackRewardMethod.PackRewardMethodVerifier.INSTANCE;
        }

        private static final class PackRewardMethodVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PackRewardMethodVerifier();

            private PackRewardMethodVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PackRewardMethod.forNumber(number) != null;
            }
        }
    }

    public static enum MoneyDepositType implements Internal.EnumLite {
        SuccessfulMoneyDepositEvent(0),
        SuccessfulWithdrawEvent(1),
        FailedMoneyDepositEvent(2),
        FailedWithdrawEvent(3),
        PendingMoneyDepositEvent(4),
        UNRECOGNIZED(-1);

        public static final int SuccessfulMoneyDepositEvent_VALUE = 0;
        public static final int SuccessfulWithdrawEvent_VALUE = 1;
        public static final int FailedMoneyDepositEvent_VALUE = 2;
        public static final int FailedWithdrawEvent_VALUE = 3;
        public static final int PendingMoneyDepositEvent_VALUE = 4;
        private static final Internal.EnumLiteMap<MoneyDepositType> internalValueMap = new Internal.EnumLiteMap<MoneyDepositType>() {
            @Override
            public MoneyDepositType findValueByNumber(int number) {
                return MoneyDepositType.forNumber(number);
            }
        };
        private final int value;

        private MoneyDepositType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static MoneyDepositType valueOf(int value) {
            return forNumber(value);
        }

        public static MoneyDepositType forNumber(int value) {
            switch(value) {
                case 0:
                    return SuccessfulMoneyDepositEvent;
                case 1:
                    return SuccessfulWithdrawEvent;
                case 2:
                    return FailedMoneyDepositEvent;
                case 3:
                    return FailedWithdrawEvent;
                case 4:
                    return PendingMoneyDepositEvent;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MoneyDepositType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MoneyDepositType.MoneyDepositTypeVerifier.INSTANCE;
        }

        private static final class MoneyDepositTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MoneyDepositTypeVerifier();

            private MoneyDepositTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return MoneyDepositType.forNumber(number) != null;
            }
        }
    }

    public static enum OfferRemoveReason implements Internal.EnumLite {
        OfferReasonUnknown(0),
        OfferReasonSold(1),
        OfferReasonRecalled(2),
        UNRECOGNIZED(-1);

        public static final int OfferReasonUnknown_VALUE = 0;
        public static final int OfferReasonSold_VALUE = 1;
        public static final int OfferReasonRecalled_VALUE = 2;
        private static final Internal.EnumLiteMap<OfferRemoveReason> internalValueMap = new Internal.EnumLiteMap<OfferRemoveReason>() {
            @Override
            public OfferRemoveReason findValueByNumber(int number) {
                return OfferRemoveReason.forNumber(number);
            }
        };
        private final int value;

        private OfferRemoveReason(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static OfferRemoveReason valueOf(int value) {
            return forNumber(value);
        }

        public static OfferRemoveReason forNumber(int value) {
            switch(value) {
                case 0:
                    return OfferReasonUnknown;
                case 1:
                    return OfferReasonSold;
                case 2:
                    return OfferReasonRecalled;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<OfferRemoveReason> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return OfferRemoveReason.OfferRemoveReasonVerifier.INSTANCE;
        }

        private static final class OfferRemoveReasonVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new OfferRemoveReasonVerifier();

            private OfferRemoveReasonVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return OfferRemoveReason.forNumber(number) != null;
            }
        }
    }

    public interface HistoryUpdatedMessageOrBuilder extends MessageLiteOrBuilder {
        String getAccountID();

        ByteString getAccountIDBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class HistoryUpdatedMessage extends GeneratedMessageLite<HistoryUpdatedMessage, HistoryUpdatedMessage.Builder> implements HistoryUpdatedMessageOrBuilder {
        private static final HistoryUpdatedMessage DEFAULT_INSTANCE = new HistoryUpdatedMessage();
        public static final int ACCOUNTID_FIELD_NUMBER = 1;
        private String accountID_;
        private static volatile Parser<HistoryUpdatedMessage> PARSER;

        public static HistoryUpdatedMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HistoryUpdatedMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private HistoryUpdatedMessage() {
            this.accountID_ = "";
        }

        @Override
        public String getAccountID() {
            return this.accountID_;
        }

        @Override
        public ByteString getAccountIDBytes() {
            return ByteString.copyFromUtf8(this.accountID_);
        }

        private void setAccountID(String value) {
            // throws on a null value
            Class valueClass = value.getClass();
            this.accountID_ = value;
        }

        private void clearAccountID() {
            this.accountID_ = getDefaultInstance().getAccountID();
        }

        private void setAccountIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.accountID_ = value.toStringUtf8();
        }

        public static HistoryUpdatedMessage.Builder newBuilder() {
            return (HistoryUpdatedMessage.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HistoryUpdatedMessage.Builder newBuilder(
                HistoryUpdatedMessage prototype) {
            return (HistoryUpdatedMessage.Builder) DEFAULT_INSTANCE.createBuilder(
                    prototype);
        }

        public static HistoryUpdatedMessage parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryUpdatedMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryUpdatedMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HistoryUpdatedMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HistoryUpdatedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HistoryUpdatedMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HistoryUpdatedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HistoryUpdatedMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HistoryUpdatedMessage parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryUpdatedMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryUpdatedMessage parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryUpdatedMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg1,
                Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HistoryUpdatedMessage();
                case NEW_BUILDER:
                    return new HistoryUpdatedMessage.Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"accountID_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HistoryUpdatedMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryUpdatedMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<HistoryUpdatedMessage>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(HistoryUpdatedMessage.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HistoryUpdatedMessage, HistoryUpdatedMessage.Builder> implements HistoryUpdatedMessageOrBuilder {
            @Override
            public String getAccountID() {
                return ((HistoryUpdatedMessage) this.instance).getAccountID();
            }

            @Override
            public ByteString getAccountIDBytes() {
                return ((HistoryUpdatedMessage) this.instance).getAccountIDBytes();
            }

            public HistoryUpdatedMessage.Builder setAccountID(String value) {
                this.copyOnWrite();
                ((HistoryUpdatedMessage) this.instance).setAccountID(value);
                return this;
            }

            public HistoryUpdatedMessage.Builder clearAccountID() {
                this.copyOnWrite();
                ((HistoryUpdatedMessage) this.instance).clearAccountID();
                return this;
            }

            public HistoryUpdatedMessage.Builder setAccountIDBytes(
                    ByteString value) {
                this.copyOnWrite();
                ((HistoryUpdatedMessage) this.instance).setAccountIDBytes(value);
                return this;
            }

            private Builder() {
                super(HistoryUpdatedMessage.DEFAULT_INSTANCE);
            }
        }
    }
}
