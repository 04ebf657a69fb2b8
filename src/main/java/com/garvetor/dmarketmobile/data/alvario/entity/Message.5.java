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
}
