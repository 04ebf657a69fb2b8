package com.garvetor.dmarketmobile.data.alvario.entity;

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
            return (Builder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder();
        }
        public static Builder newBuilder(MoneyMessage prototype) {
            return (Builder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder(prototype);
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
            return (Builder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder();
        }
        public static Builder newBuilder(AccountUpdatedMessage prototype) {
            return (Builder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder(prototype);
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

}
