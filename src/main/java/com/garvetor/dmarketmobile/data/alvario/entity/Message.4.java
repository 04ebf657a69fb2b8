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
import java.util.Collections;
import java.util.List;

public final class Message {

    public interface PackOpenEventOrBuilder extends MessageLiteOrBuilder {
        String getAccountID();

        ByteString getAccountIDBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        PackOpenEvent.Error getErr();

        String getOpenedPackID();

        ByteString getOpenedPackIDBytes();

        PackOpenEvent.Asset getPackRewards(int index);

        int getPackRewardsCount();

        List<PackOpenEvent.Asset> getPackRewardsList();

        PackOpenEvent.Status getResult();

        int getResultValue();

        boolean hasErr();

        @Override
        boolean isInitialized();
    }

    public static final class PackOpenEvent extends GeneratedMessageLite<PackOpenEvent, PackOpenEvent.Builder>
            implements PackOpenEventOrBuilder {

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

        public interface AssetOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            String getID();

            ByteString getIDBytes();

            String getImage();

            ByteString getImageBytes();

            String getTitle();

            ByteString getTitleBytes();

            @Override
            boolean isInitialized();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PackOpenEvent, Builder>
                implements PackOpenEventOrBuilder {
            public Builder addAllPackRewards(Iterable<? extends Asset> iterable) {
                copyOnWrite();
                PackOpenEvent.appendAllPackRewards((PackOpenEvent) this.instance, iterable);
                return this;
            }

            public Builder addPackRewards(Asset asset) {
                copyOnWrite();
                PackOpenEvent.appendPackReward((PackOpenEvent) this.instance, asset);
                return this;
            }

            public Builder clearAccountID() {
                copyOnWrite();
                PackOpenEvent.clearAccountIdOf((PackOpenEvent) this.instance);
                return this;
            }

            public Builder clearErr() {
                copyOnWrite();
                PackOpenEvent.resetErr((PackOpenEvent) this.instance);
                return this;
            }

            public Builder clearOpenedPackID() {
                copyOnWrite();
                PackOpenEvent.clearOpenedPackIdOf((PackOpenEvent) this.instance);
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
                PackOpenEvent.removePackRewardAt((PackOpenEvent) this.instance, index);
                return this;
            }

            public Builder setAccountID(String str) {
                copyOnWrite();
                PackOpenEvent.setAccountIdOf((PackOpenEvent) this.instance, str);
                return this;
            }

            public Builder setAccountIDBytes(ByteString bytes) {
                copyOnWrite();
                PackOpenEvent.setAccountIdBytesOf((PackOpenEvent) this.instance, bytes);
                return this;
            }

            public Builder setErr(Error error) {
                copyOnWrite();
                PackOpenEvent.setErrOf((PackOpenEvent) this.instance, error);
                return this;
            }

            public Builder setOpenedPackID(String str) {
                copyOnWrite();
                PackOpenEvent.setOpenedPackIdOf((PackOpenEvent) this.instance, str);
                return this;
            }

            public Builder setOpenedPackIDBytes(ByteString bytes) {
                copyOnWrite();
                PackOpenEvent.setOpenedPackIdBytesOf((PackOpenEvent) this.instance, bytes);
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
                PackOpenEvent.addPackRewardsOf((PackOpenEvent) this.instance, index, asset);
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
                PackOpenEvent.appendPackReward((PackOpenEvent) this.instance, (Asset) builder.build());
                return this;
            }

            public Builder addPackRewards(int index, Asset.Builder builder) {
                copyOnWrite();
                PackOpenEvent.addPackRewardsOf((PackOpenEvent) this.instance, index, (Asset) builder.build());
                return this;
            }
        }

        public interface ErrorOrBuilder extends MessageLiteOrBuilder {
            String getCode();

            ByteString getCodeBytes();

            @Override
            MessageLite getDefaultInstanceForType();

            String getMessage();

            ByteString getMessageBytes();

            @Override
            boolean isInitialized();
        }
    }
}
