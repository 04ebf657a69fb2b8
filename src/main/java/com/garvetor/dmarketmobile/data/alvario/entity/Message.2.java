package com.garvetor.dmarketmobile.data.alvario.entity;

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

public final class Message {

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
}
