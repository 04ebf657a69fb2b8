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
}
