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
}
