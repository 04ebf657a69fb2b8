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

public final class Message {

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
