package com.garvetor.dmarketmobile.data.alvario.entity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TransferStatusChangedMessage {
    private TransferStatusChangedMessage() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class TransferStatusChanged extends GeneratedMessageLite implements TransferStatusChangedOrBuilder {

        public static final class BcTransaction extends GeneratedMessageLite implements BcTransactionOrBuilder {

            public static final class Builder extends GeneratedMessageLite.Builder implements BcTransactionOrBuilder {

                public Builder setTxID(String str) {
                    copyOnWrite();
                    BcTransaction.applyTxID((BcTransaction) this.instance, str);
                    return this;
                }

                public Builder setTxIDBytes(ByteString byteString) {
                    copyOnWrite();
                    BcTransaction.applyTxIDBytes((BcTransaction) this.instance, byteString);
                    return this;
                }

                public Builder setTxLink(String str) {
                    copyOnWrite();
                    BcTransaction.applyTxLink((BcTransaction) this.instance, str);
                    return this;
                }

                public Builder setTxLinkBytes(ByteString byteString) {
                    copyOnWrite();
                    BcTransaction.applyTxLinkBytes((BcTransaction) this.instance, byteString);
                    return this;
                }

                @Override
                public String getTxID() {
                    return ((BcTransaction) this.instance).getTxID();
                }

                @Override
                public ByteString getTxIDBytes() {
                    return ((BcTransaction) this.instance).getTxIDBytes();
                }

                @Override
                public String getTxLink() {
                    return ((BcTransaction) this.instance).getTxLink();
                }

                @Override
                public ByteString getTxLinkBytes() {
                    return ((BcTransaction) this.instance).getTxLinkBytes();
                }

                public Builder clearTxID() {
                    copyOnWrite();
                    BcTransaction.resetTxID((BcTransaction) this.instance);
                    return this;
                }

                public Builder clearTxLink() {
                    copyOnWrite();
                    BcTransaction.resetTxLink((BcTransaction) this.instance);
                    return this;
                }

                private Builder() {
                    super(BcTransaction.getDefaultInstanceForBuilder());
                }
            }

            private static final BcTransaction DEFAULT_INSTANCE;
            public static final int TXID_FIELD_NUMBER = 1;
            public static final int TXLINK_FIELD_NUMBER = 2;
            private static volatile Parser PARSER;

            private String txID_ = "";

            private String txLink_ = "";

            private BcTransaction() {
            }

            @Override
            public String getTxID() {
                return this.txID_;
            }

            @Override
            public ByteString getTxIDBytes() {
                return ByteString.copyFromUtf8(this.txID_);
            }

            static void resetTxID(BcTransaction bcTransaction) {
                bcTransaction.clearTxID();
            }

            @Override
            public String getTxLink() {
                return this.txLink_;
            }

            @Override
            public ByteString getTxLinkBytes() {
                return ByteString.copyFromUtf8(this.txLink_);
            }

            static void resetTxLink(BcTransaction bcTransaction) {
                bcTransaction.clearTxLink();
            }

            static void applyTxID(BcTransaction bcTransaction, String str) {
                bcTransaction.setTxID(str);
            }

            static void applyTxIDBytes(BcTransaction bcTransaction, ByteString byteString) {
                bcTransaction.setTxIDBytes(byteString);
            }

            static void applyTxLink(BcTransaction bcTransaction, String str) {
                bcTransaction.setTxLink(str);
            }

            static void applyTxLinkBytes(BcTransaction bcTransaction, ByteString byteString) {
                bcTransaction.setTxLinkBytes(byteString);
            }

            private void clearTxID() {
                this.txID_ = getDefaultInstance().getTxID();
            }

            private void clearTxLink() {
                this.txLink_ = getDefaultInstance().getTxLink();
            }

            public static BcTransaction getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void setTxID(String str) {
                str.getClass();
                this.txID_ = str;
            }

            private void setTxIDBytes(ByteString byteString) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.txID_ = byteString.toStringUtf8();
            }

            private void setTxLink(String str) {
                str.getClass();
                this.txLink_ = str;
            }

            private void setTxLinkBytes(ByteString byteString) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.txLink_ = byteString.toStringUtf8();
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(BcTransaction bcTransaction) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(bcTransaction);
            }

            static BcTransaction getDefaultInstanceForBuilder() {
                return DEFAULT_INSTANCE;
            }

            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                Parser parser;
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new BcTransaction();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"txID_", "txLink_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }
                        synchronized (BcTransaction.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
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
                BcTransaction bcTransaction = new BcTransaction();
                DEFAULT_INSTANCE = bcTransaction;
                GeneratedMessageLite.registerDefaultInstance(BcTransaction.class, bcTransaction);
            }

            public static BcTransaction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static BcTransaction parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (BcTransaction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static BcTransaction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static BcTransaction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static BcTransaction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static BcTransaction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
            }

            public static BcTransaction parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static BcTransaction parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static BcTransaction parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static BcTransaction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static BcTransaction parseFrom(CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static BcTransaction parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements TransferStatusChangedOrBuilder {

            private Builder() {
                super(TransferStatusChanged.getDefaultInstanceForBuilder());
            }

            public Builder setID(String str) {
                copyOnWrite();
                TransferStatusChanged.applyID((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setIDBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applyIDBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder setStatus(String str) {
                copyOnWrite();
                TransferStatusChanged.applyStatus((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setStatusBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applyStatusBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            @Deprecated
            public Builder addAllTotalAssets(Iterable<String> iterable) {
                copyOnWrite();
                TransferStatusChanged.appendAllTotalAssets((TransferStatusChanged) this.instance, iterable);
                return this;
            }

            @Deprecated
            public Builder setTotalAssets(int i, String str) {
                copyOnWrite();
                TransferStatusChanged.applyTotalAssetAt((TransferStatusChanged) this.instance, i, str);
                return this;
            }

            @Deprecated
            public Builder addTotalAssets(String str) {
                copyOnWrite();
                TransferStatusChanged.appendTotalAsset((TransferStatusChanged) this.instance, str);
                return this;
            }

            @Deprecated
            public Builder addTotalAssetsBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.appendTotalAssetBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder addAllProcessedAssets(Iterable<String> iterable) {
                copyOnWrite();
                TransferStatusChanged.appendAllProcessedAssets((TransferStatusChanged) this.instance, iterable);
                return this;
            }

            public Builder setProcessedAssets(int i, String str) {
                copyOnWrite();
                TransferStatusChanged.applyProcessedAssetAt((TransferStatusChanged) this.instance, i, str);
                return this;
            }

            public Builder addProcessedAssets(String str) {
                copyOnWrite();
                TransferStatusChanged.appendProcessedAsset((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder addProcessedAssetsBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.appendProcessedAssetBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder setType(TransferType transferType) {
                copyOnWrite();
                TransferStatusChanged.applyType((TransferStatusChanged) this.instance, transferType);
                return this;
            }

            public Builder setTypeValue(int i) {
                copyOnWrite();
                TransferStatusChanged.applyTypeValue((TransferStatusChanged) this.instance, i);
                return this;
            }

            public Builder setCreatedAt(long j) {
                copyOnWrite();
                TransferStatusChanged.applyCreatedAt((TransferStatusChanged) this.instance, j);
                return this;
            }

            public Builder setUpdatedAt(long j) {
                copyOnWrite();
                TransferStatusChanged.applyUpdatedAt((TransferStatusChanged) this.instance, j);
                return this;
            }

            public Builder setSteamTradeID(String str) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeID((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setSteamTradeIDBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeIDBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder setSteamMessage(String str) {
                copyOnWrite();
                TransferStatusChanged.applySteamMessage((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setSteamMessageBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applySteamMessageBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder setSteamTradeStatus(String str) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeStatus((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setSteamTradeStatusBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeStatusBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            @Override
            @Deprecated
            public int getNewAssetMapCount() {
                return ((TransferStatusChanged) this.instance).getNewAssetMapMap().size();
            }

            @Override
            @Deprecated
            public boolean containsNewAssetMap(String str) {
                str.getClass();
                return ((TransferStatusChanged) this.instance).getNewAssetMapMap().containsKey(str);
            }

            @Override
            @Deprecated
            public String getNewAssetMapOrDefault(String str, String str2) {
                str.getClass();
                Map newAssetMapMap = ((TransferStatusChanged) this.instance).getNewAssetMapMap();
                return newAssetMapMap.containsKey(str) ? (String) newAssetMapMap.get(str) : str2;
            }

            @Override
            @Deprecated
            public String getNewAssetMapOrThrow(String str) {
                str.getClass();
                Map newAssetMapMap = ((TransferStatusChanged) this.instance).getNewAssetMapMap();
                if (newAssetMapMap.containsKey(str)) {
                    return (String) newAssetMapMap.get(str);
                }
                throw new IllegalArgumentException();
            }

            @Deprecated
            public Builder clearNewAssetMap() {
                copyOnWrite();
                TransferStatusChanged.accessMutableNewAssetMap((TransferStatusChanged) this.instance).clear();
                return this;
            }

            @Deprecated
            public Builder removeNewAssetMap(String str) {
                str.getClass();
                copyOnWrite();
                TransferStatusChanged.accessMutableNewAssetMap((TransferStatusChanged) this.instance).remove(str);
                return this;
            }

            @Override
            @Deprecated
            public Map<String, String> getNewAssetMap() {
                return getNewAssetMapMap();
            }

            @Override
            @Deprecated
            public Map<String, String> getNewAssetMapMap() {
                return Collections.unmodifiableMap(((TransferStatusChanged) this.instance).getNewAssetMapMap());
            }

            @Deprecated
            public Builder putNewAssetMap(String str, String str2) {
                str.getClass();
                str2.getClass();
                copyOnWrite();
                TransferStatusChanged.accessMutableNewAssetMap((TransferStatusChanged) this.instance).put(str, str2);
                return this;
            }

            @Deprecated
            public Builder putAllNewAssetMap(Map<String, String> map) {
                copyOnWrite();
                TransferStatusChanged.accessMutableNewAssetMap((TransferStatusChanged) this.instance).putAll(map);
                return this;
            }

            public Builder setTransferError(String str) {
                copyOnWrite();
                TransferStatusChanged.applyTransferError((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setTransferErrorBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applyTransferErrorBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder setFlow(String str) {
                copyOnWrite();
                TransferStatusChanged.applyFlow((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setFlowBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applyFlowBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder addAllMovements(Iterable<? extends Movement> iterable) {
                copyOnWrite();
                TransferStatusChanged.appendAllMovements((TransferStatusChanged) this.instance, iterable);
                return this;
            }

            public Builder setMovements(int i, Movement movement) {
                copyOnWrite();
                TransferStatusChanged.applyMovementAt((TransferStatusChanged) this.instance, i, movement);
                return this;
            }

            public Builder setMovements(int i, Movement.Builder builder) {
                copyOnWrite();
                TransferStatusChanged.applyMovementAt((TransferStatusChanged) this.instance, i, (Movement) builder.build());
                return this;
            }

            public Builder addMovements(Movement movement) {
                copyOnWrite();
                TransferStatusChanged.appendMovement((TransferStatusChanged) this.instance, movement);
                return this;
            }

            public Builder addMovements(int i, Movement movement) {
                copyOnWrite();
                TransferStatusChanged.insertMovement((TransferStatusChanged) this.instance, i, movement);
                return this;
            }

            public Builder addMovements(Movement.Builder builder) {
                copyOnWrite();
                TransferStatusChanged.appendMovement((TransferStatusChanged) this.instance, (Movement) builder.build());
                return this;
            }

            public Builder addMovements(int i, Movement.Builder builder) {
                copyOnWrite();
                TransferStatusChanged.insertMovement((TransferStatusChanged) this.instance, i, (Movement) builder.build());
                return this;
            }

            public Builder removeMovements(int i) {
                copyOnWrite();
                TransferStatusChanged.removeMovementAt((TransferStatusChanged) this.instance, i);
                return this;
            }

            @Override
            public boolean hasBcTx() {
                return ((TransferStatusChanged) this.instance).hasBcTx();
            }

            @Override
            public BcTransaction getBcTx() {
                return ((TransferStatusChanged) this.instance).getBcTx();
            }

            public Builder setBcTx(BcTransaction bcTransaction) {
                copyOnWrite();
                TransferStatusChanged.applyBcTx((TransferStatusChanged) this.instance, bcTransaction);
                return this;
            }

            public Builder setBcTx(BcTransaction.Builder builder) {
                copyOnWrite();
                TransferStatusChanged.applyBcTx((TransferStatusChanged) this.instance, (BcTransaction) builder.build());
                return this;
            }

            public Builder mergeBcTx(BcTransaction bcTransaction) {
                copyOnWrite();
                TransferStatusChanged.mergeBcTxOf((TransferStatusChanged) this.instance, bcTransaction);
                return this;
            }

            public Builder setSteamTradeCreatedAt(long j) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeCreatedAt((TransferStatusChanged) this.instance, j);
                return this;
            }

            public Builder setSteamTradeCreatedBy(String str) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeCreatedBy((TransferStatusChanged) this.instance, str);
                return this;
            }

            public Builder setSteamTradeCreatedByBytes(ByteString byteString) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeCreatedByBytes((TransferStatusChanged) this.instance, byteString);
                return this;
            }

            public Builder setSteamTradeCreatorLevel(long j) {
                copyOnWrite();
                TransferStatusChanged.applySteamTradeCreatorLevel((TransferStatusChanged) this.instance, j);
                return this;
            }

            public Builder clearID() {
                copyOnWrite();
                TransferStatusChanged.resetID((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                TransferStatusChanged.resetStatus((TransferStatusChanged) this.instance);
                return this;
            }

            @Deprecated
            public Builder clearTotalAssets() {
                copyOnWrite();
                TransferStatusChanged.resetTotalAssets((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearProcessedAssets() {
                copyOnWrite();
                TransferStatusChanged.resetProcessedAssets((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                TransferStatusChanged.resetType((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearCreatedAt() {
                copyOnWrite();
                TransferStatusChanged.resetCreatedAt((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearUpdatedAt() {
                copyOnWrite();
                TransferStatusChanged.resetUpdatedAt((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearSteamTradeID() {
                copyOnWrite();
                TransferStatusChanged.resetSteamTradeID((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearSteamMessage() {
                copyOnWrite();
                TransferStatusChanged.resetSteamMessage((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearSteamTradeStatus() {
                copyOnWrite();
                TransferStatusChanged.resetSteamTradeStatus((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearTransferError() {
                copyOnWrite();
                TransferStatusChanged.resetTransferError((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearFlow() {
                copyOnWrite();
                TransferStatusChanged.resetFlow((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearMovements() {
                copyOnWrite();
                TransferStatusChanged.resetMovements((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearBcTx() {
                copyOnWrite();
                TransferStatusChanged.resetBcTx((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearSteamTradeCreatedAt() {
                copyOnWrite();
                TransferStatusChanged.resetSteamTradeCreatedAt((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearSteamTradeCreatedBy() {
                copyOnWrite();
                TransferStatusChanged.resetSteamTradeCreatedBy((TransferStatusChanged) this.instance);
                return this;
            }

            public Builder clearSteamTradeCreatorLevel() {
                copyOnWrite();
                TransferStatusChanged.resetSteamTradeCreatorLevel((TransferStatusChanged) this.instance);
                return this;
            }

            @Override
            public String getID() {
                return ((TransferStatusChanged) this.instance).getID();
            }

            @Override
            public ByteString getIDBytes() {
                return ((TransferStatusChanged) this.instance).getIDBytes();
            }

            @Override
            public String getStatus() {
                return ((TransferStatusChanged) this.instance).getStatus();
            }

            @Override
            public ByteString getStatusBytes() {
                return ((TransferStatusChanged) this.instance).getStatusBytes();
            }

            @Override
            @Deprecated
            public List<String> getTotalAssetsList() {
                return Collections.unmodifiableList(((TransferStatusChanged) this.instance).getTotalAssetsList());
            }

            @Override
            @Deprecated
            public int getTotalAssetsCount() {
                return ((TransferStatusChanged) this.instance).getTotalAssetsCount();
            }

            @Override
            @Deprecated
            public String getTotalAssets(int i) {
                return ((TransferStatusChanged) this.instance).getTotalAssets(i);
            }

            @Override
            @Deprecated
            public ByteString getTotalAssetsBytes(int i) {
                return ((TransferStatusChanged) this.instance).getTotalAssetsBytes(i);
            }

            @Override
            public List<String> getProcessedAssetsList() {
                return Collections.unmodifiableList(((TransferStatusChanged) this.instance).getProcessedAssetsList());
            }

            @Override
            public int getProcessedAssetsCount() {
                return ((TransferStatusChanged) this.instance).getProcessedAssetsCount();
            }

            @Override
            public String getProcessedAssets(int i) {
                return ((TransferStatusChanged) this.instance).getProcessedAssets(i);
            }

            @Override
            public ByteString getProcessedAssetsBytes(int i) {
                return ((TransferStatusChanged) this.instance).getProcessedAssetsBytes(i);
            }

            @Override
            public TransferType getType() {
                return ((TransferStatusChanged) this.instance).getType();
            }

            @Override
            public int getTypeValue() {
                return ((TransferStatusChanged) this.instance).getTypeValue();
            }

            @Override
            public long getCreatedAt() {
                return ((TransferStatusChanged) this.instance).getCreatedAt();
            }

            @Override
            public long getUpdatedAt() {
                return ((TransferStatusChanged) this.instance).getUpdatedAt();
            }

            @Override
            public String getSteamTradeID() {
                return ((TransferStatusChanged) this.instance).getSteamTradeID();
            }

            @Override
            public ByteString getSteamTradeIDBytes() {
                return ((TransferStatusChanged) this.instance).getSteamTradeIDBytes();
            }

            @Override
            public String getSteamMessage() {
                return ((TransferStatusChanged) this.instance).getSteamMessage();
            }

            @Override
            public ByteString getSteamMessageBytes() {
                return ((TransferStatusChanged) this.instance).getSteamMessageBytes();
            }

            @Override
            public String getSteamTradeStatus() {
                return ((TransferStatusChanged) this.instance).getSteamTradeStatus();
            }

            @Override
            public ByteString getSteamTradeStatusBytes() {
                return ((TransferStatusChanged) this.instance).getSteamTradeStatusBytes();
            }

            @Override
            public String getTransferError() {
                return ((TransferStatusChanged) this.instance).getTransferError();
            }

            @Override
            public ByteString getTransferErrorBytes() {
                return ((TransferStatusChanged) this.instance).getTransferErrorBytes();
            }

            @Override
            public String getFlow() {
                return ((TransferStatusChanged) this.instance).getFlow();
            }

            @Override
            public ByteString getFlowBytes() {
                return ((TransferStatusChanged) this.instance).getFlowBytes();
            }

            @Override
            public List<Movement> getMovementsList() {
                return Collections.unmodifiableList(((TransferStatusChanged) this.instance).getMovementsList());
            }

            @Override
            public int getMovementsCount() {
                return ((TransferStatusChanged) this.instance).getMovementsCount();
            }

            @Override
            public Movement getMovements(int i) {
                return ((TransferStatusChanged) this.instance).getMovements(i);
            }

            @Override
            public long getSteamTradeCreatedAt() {
                return ((TransferStatusChanged) this.instance).getSteamTradeCreatedAt();
            }

            @Override
            public String getSteamTradeCreatedBy() {
                return ((TransferStatusChanged) this.instance).getSteamTradeCreatedBy();
            }

            @Override
            public ByteString getSteamTradeCreatedByBytes() {
                return ((TransferStatusChanged) this.instance).getSteamTradeCreatedByBytes();
            }

            @Override
            public long getSteamTradeCreatorLevel() {
                return ((TransferStatusChanged) this.instance).getSteamTradeCreatorLevel();
            }
        }

        private static final class NewAssetMapDefaultEntryHolder {
            static final MapEntryLite defaultEntry;

            static {
                WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
                defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            }
        }

        public interface BcTransactionOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            String getTxID();

            ByteString getTxIDBytes();

            String getTxLink();

            ByteString getTxLinkBytes();

            @Override
            boolean isInitialized();
        }

        private static final TransferStatusChanged DEFAULT_INSTANCE;
        public static final int FLOW_FIELD_NUMBER = 14;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int MOVEMENTS_FIELD_NUMBER = 17;
        public static final int NEWASSETMAP_FIELD_NUMBER = 12;
        public static final int PROCESSEDASSETS_FIELD_NUMBER = 6;
        private static volatile Parser PARSER;
        public static final int STATUS_FIELD_NUMBER = 3;
        public static final int STEAMMESSAGE_FIELD_NUMBER = 10;
        public static final int STEAMTRADECREATEDAT_FIELD_NUMBER = 19;
        public static final int STEAMTRADECREATEDBY_FIELD_NUMBER = 20;
        public static final int STEAMTRADECREATORLEVEL_FIELD_NUMBER = 21;
        public static final int STEAMTRADEID_FIELD_NUMBER = 9;
        public static final int STEAMTRADESTATUS_FIELD_NUMBER = 11;
        public static final int TOTALASSETS_FIELD_NUMBER = 5;
        public static final int TRANSFERERROR_FIELD_NUMBER = 13;
        public static final int TYPE_FIELD_NUMBER = 4;
        public static final int UPDATEDAT_FIELD_NUMBER = 8;
        public static final int BCTX_FIELD_NUMBER = 18;
        public static final int CREATEDAT_FIELD_NUMBER = 7;

        private BcTransaction bcTx_;
        private int bitField0_;
        private long createdAt_;
        private long steamTradeCreatedAt_;
        private long steamTradeCreatorLevel_;
        private int type_;
        private long updatedAt_;
        private String iD_ = "";
        private String status_ = "";
        private MapFieldLite newAssetMap_ = MapFieldLite.emptyMapField();
        private String steamTradeID_ = "";
        private String steamMessage_ = "";
        private String steamTradeStatus_ = "";
        private String transferError_ = "";
        private String flow_ = "";
        private Internal.ProtobufList totalAssets_ = emptyProtobufList();
        private Internal.ProtobufList processedAssets_ = emptyProtobufList();
        private Internal.ProtobufList movements_ = emptyProtobufList();
        private String steamTradeCreatedBy_ = "";

        private TransferStatusChanged() {
        }

        @Override
        public String getID() {
            return this.iD_;
        }

        @Override
        public ByteString getIDBytes() {
            return ByteString.copyFromUtf8(this.iD_);
        }

        static void resetID(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearID();
        }

        @Override
        public String getStatus() {
            return this.status_;
        }

        @Override
        public ByteString getStatusBytes() {
            return ByteString.copyFromUtf8(this.status_);
        }

        static void resetStatus(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearStatus();
        }

        @Override
        @Deprecated
        public List<String> getTotalAssetsList() {
            return this.totalAssets_;
        }

        @Override
        @Deprecated
        public int getTotalAssetsCount() {
            return this.totalAssets_.size();
        }

        @Override
        @Deprecated
        public String getTotalAssets(int i) {
            return (String) this.totalAssets_.get(i);
        }

        @Override
        @Deprecated
        public ByteString getTotalAssetsBytes(int i) {
            return ByteString.copyFromUtf8((String) this.totalAssets_.get(i));
        }

        static void resetTotalAssets(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearTotalAssets();
        }

        @Override
        public List<String> getProcessedAssetsList() {
            return this.processedAssets_;
        }

        @Override
        public int getProcessedAssetsCount() {
            return this.processedAssets_.size();
        }

        @Override
        public String getProcessedAssets(int i) {
            return (String) this.processedAssets_.get(i);
        }

        @Override
        public ByteString getProcessedAssetsBytes(int i) {
            return ByteString.copyFromUtf8((String) this.processedAssets_.get(i));
        }

        static void resetProcessedAssets(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearProcessedAssets();
        }

        @Override
        public TransferType getType() {
            TransferType forNumber = TransferType.forNumber(this.type_);
            return forNumber == null ? TransferType.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        static void resetType(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearType();
        }

        @Override
        public long getCreatedAt() {
            return this.createdAt_;
        }

        static void resetCreatedAt(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearCreatedAt();
        }

        @Override
        public long getUpdatedAt() {
            return this.updatedAt_;
        }

        static void resetUpdatedAt(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearUpdatedAt();
        }

        @Override
        public String getSteamTradeID() {
            return this.steamTradeID_;
        }

        @Override
        public ByteString getSteamTradeIDBytes() {
            return ByteString.copyFromUtf8(this.steamTradeID_);
        }

        static void resetSteamTradeID(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearSteamTradeID();
        }

        @Override
        public String getSteamMessage() {
            return this.steamMessage_;
        }

        @Override
        public ByteString getSteamMessageBytes() {
            return ByteString.copyFromUtf8(this.steamMessage_);
        }

        static void resetSteamMessage(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearSteamMessage();
        }

        @Override
        public String getSteamTradeStatus() {
            return this.steamTradeStatus_;
        }

        @Override
        public ByteString getSteamTradeStatusBytes() {
            return ByteString.copyFromUtf8(this.steamTradeStatus_);
        }

        static void resetSteamTradeStatus(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearSteamTradeStatus();
        }

        private MapFieldLite internalGetNewAssetMap() {
            return this.newAssetMap_;
        }

        private MapFieldLite internalGetMutableNewAssetMap() {
            if (!this.newAssetMap_.isMutable()) {
                this.newAssetMap_ = this.newAssetMap_.mutableCopy();
            }
            return this.newAssetMap_;
        }

        @Override
        @Deprecated
        public int getNewAssetMapCount() {
            return internalGetNewAssetMap().size();
        }

        @Override
        @Deprecated
        public boolean containsNewAssetMap(String str) {
            str.getClass();
            return internalGetNewAssetMap().containsKey(str);
        }

        @Override
        @Deprecated
        public Map<String, String> getNewAssetMap() {
            return getNewAssetMapMap();
        }

        @Override
        @Deprecated
        public Map<String, String> getNewAssetMapMap() {
            return Collections.unmodifiableMap(internalGetNewAssetMap());
        }

        @Override
        @Deprecated
        public String getNewAssetMapOrDefault(String str, String str2) {
            str.getClass();
            Map map = internalGetNewAssetMap();
            return map.containsKey(str) ? (String) map.get(str) : str2;
        }

        @Override
        @Deprecated
        public String getNewAssetMapOrThrow(String str) {
            str.getClass();
            Map map = internalGetNewAssetMap();
            if (!map.containsKey(str)) {
                throw new IllegalArgumentException();
            }
            return (String) map.get(str);
        }

        private Map<String, String> getMutableNewAssetMapMap() {
            return internalGetMutableNewAssetMap();
        }

        static Map accessMutableNewAssetMap(TransferStatusChanged transferStatusChanged) {
            return transferStatusChanged.getMutableNewAssetMapMap();
        }

        @Override
        public String getTransferError() {
            return this.transferError_;
        }

        @Override
        public ByteString getTransferErrorBytes() {
            return ByteString.copyFromUtf8(this.transferError_);
        }

        static void resetTransferError(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearTransferError();
        }

        @Override
        public String getFlow() {
            return this.flow_;
        }

        @Override
        public ByteString getFlowBytes() {
            return ByteString.copyFromUtf8(this.flow_);
        }

        static void resetFlow(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearFlow();
        }

        @Override
        public List<Movement> getMovementsList() {
            return this.movements_;
        }

        public List<? extends MovementOrBuilder> getMovementsOrBuilderList() {
            return this.movements_;
        }

        @Override
        public int getMovementsCount() {
            return this.movements_.size();
        }

        @Override
        public Movement getMovements(int i) {
            return (Movement) this.movements_.get(i);
        }

        public MovementOrBuilder getMovementsOrBuilder(int i) {
            return (MovementOrBuilder) this.movements_.get(i);
        }

        static void resetMovements(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearMovements();
        }

        @Override
        public boolean hasBcTx() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public BcTransaction getBcTx() {
            BcTransaction bcTransaction = this.bcTx_;
            return bcTransaction == null ? BcTransaction.getDefaultInstance() : bcTransaction;
        }

        static void resetBcTx(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearBcTx();
        }

        @Override
        public long getSteamTradeCreatedAt() {
            return this.steamTradeCreatedAt_;
        }

        static void resetSteamTradeCreatedAt(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearSteamTradeCreatedAt();
        }

        @Override
        public String getSteamTradeCreatedBy() {
            return this.steamTradeCreatedBy_;
        }

        @Override
        public ByteString getSteamTradeCreatedByBytes() {
            return ByteString.copyFromUtf8(this.steamTradeCreatedBy_);
        }

        static void resetSteamTradeCreatedBy(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearSteamTradeCreatedBy();
        }

        @Override
        public long getSteamTradeCreatorLevel() {
            return this.steamTradeCreatorLevel_;
        }

        static void resetSteamTradeCreatorLevel(TransferStatusChanged transferStatusChanged) {
            transferStatusChanged.clearSteamTradeCreatorLevel();
        }

        static void applyID(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setID(str);
        }

        static void applyIDBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setIDBytes(byteString);
        }

        static void applyStatus(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setStatus(str);
        }

        static void applyStatusBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setStatusBytes(byteString);
        }

        static void appendAllTotalAssets(TransferStatusChanged transferStatusChanged, Iterable iterable) {
            transferStatusChanged.addAllTotalAssets(iterable);
        }

        static void applyTotalAssetAt(TransferStatusChanged transferStatusChanged, int i, String str) {
            transferStatusChanged.setTotalAssets(i, str);
        }

        static void appendTotalAsset(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.addTotalAssets(str);
        }

        static void appendTotalAssetBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.addTotalAssetsBytes(byteString);
        }

        static void appendAllProcessedAssets(TransferStatusChanged transferStatusChanged, Iterable iterable) {
            transferStatusChanged.addAllProcessedAssets(iterable);
        }

        static void applyProcessedAssetAt(TransferStatusChanged transferStatusChanged, int i, String str) {
            transferStatusChanged.setProcessedAssets(i, str);
        }

        static void appendProcessedAsset(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.addProcessedAssets(str);
        }

        static void appendProcessedAssetBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.addProcessedAssetsBytes(byteString);
        }

        static void applyType(TransferStatusChanged transferStatusChanged, TransferType transferType) {
            transferStatusChanged.setType(transferType);
        }

        static void applyTypeValue(TransferStatusChanged transferStatusChanged, int i) {
            transferStatusChanged.setTypeValue(i);
        }

        static void applyCreatedAt(TransferStatusChanged transferStatusChanged, long j) {
            transferStatusChanged.setCreatedAt(j);
        }

        static void applyUpdatedAt(TransferStatusChanged transferStatusChanged, long j) {
            transferStatusChanged.setUpdatedAt(j);
        }

        static void applySteamTradeID(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setSteamTradeID(str);
        }

        static void applySteamTradeIDBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setSteamTradeIDBytes(byteString);
        }

        static void applySteamMessage(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setSteamMessage(str);
        }

        static void applySteamMessageBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setSteamMessageBytes(byteString);
        }

        static void applySteamTradeStatus(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setSteamTradeStatus(str);
        }

        static void applySteamTradeStatusBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setSteamTradeStatusBytes(byteString);
        }

        static void applyTransferError(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setTransferError(str);
        }

        static void applyTransferErrorBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setTransferErrorBytes(byteString);
        }

        static void applyFlow(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setFlow(str);
        }

        static void applyFlowBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setFlowBytes(byteString);
        }

        static void appendAllMovements(TransferStatusChanged transferStatusChanged, Iterable iterable) {
            transferStatusChanged.addAllMovements(iterable);
        }

        static void applyMovementAt(TransferStatusChanged transferStatusChanged, int i, Movement movement) {
            transferStatusChanged.setMovements(i, movement);
        }

        static void insertMovement(TransferStatusChanged transferStatusChanged, int i, Movement movement) {
            transferStatusChanged.addMovements(i, movement);
        }

        static void appendMovement(TransferStatusChanged transferStatusChanged, Movement movement) {
            transferStatusChanged.addMovements(movement);
        }

        static void removeMovementAt(TransferStatusChanged transferStatusChanged, int i) {
            transferStatusChanged.removeMovements(i);
        }

        static void applyBcTx(TransferStatusChanged transferStatusChanged, BcTransaction bcTransaction) {
            transferStatusChanged.setBcTx(bcTransaction);
        }

        static void mergeBcTxOf(TransferStatusChanged transferStatusChanged, BcTransaction bcTransaction) {
            transferStatusChanged.mergeBcTx(bcTransaction);
        }

        static void applySteamTradeCreatedAt(TransferStatusChanged transferStatusChanged, long j) {
            transferStatusChanged.setSteamTradeCreatedAt(j);
        }

        static void applySteamTradeCreatedBy(TransferStatusChanged transferStatusChanged, String str) {
            transferStatusChanged.setSteamTradeCreatedBy(str);
        }

        static void applySteamTradeCreatedByBytes(TransferStatusChanged transferStatusChanged, ByteString byteString) {
            transferStatusChanged.setSteamTradeCreatedByBytes(byteString);
        }

        static void applySteamTradeCreatorLevel(TransferStatusChanged transferStatusChanged, long j) {
            transferStatusChanged.setSteamTradeCreatorLevel(j);
        }

        private void clearID() {
            this.iD_ = getDefaultInstance().getID();
        }

        private void clearStatus() {
            this.status_ = getDefaultInstance().getStatus();
        }

        private void clearTotalAssets() {
            this.totalAssets_ = emptyProtobufList();
        }

        private void clearProcessedAssets() {
            this.processedAssets_ = emptyProtobufList();
        }

        private void clearType() {
            this.type_ = 0;
        }

        private void clearCreatedAt() {
            this.createdAt_ = 0L;
        }

        private void clearUpdatedAt() {
            this.updatedAt_ = 0L;
        }

        private void clearSteamTradeID() {
            this.steamTradeID_ = getDefaultInstance().getSteamTradeID();
        }

        private void clearSteamMessage() {
            this.steamMessage_ = getDefaultInstance().getSteamMessage();
        }

        private void clearSteamTradeStatus() {
            this.steamTradeStatus_ = getDefaultInstance().getSteamTradeStatus();
        }

        private void clearTransferError() {
            this.transferError_ = getDefaultInstance().getTransferError();
        }

        private void clearFlow() {
            this.flow_ = getDefaultInstance().getFlow();
        }

        private void clearMovements() {
            this.movements_ = emptyProtobufList();
        }

        private void clearBcTx() {
            this.bcTx_ = null;
            this.bitField0_ &= -2;
        }

        private void clearSteamTradeCreatedAt() {
            this.steamTradeCreatedAt_ = 0L;
        }

        private void clearSteamTradeCreatedBy() {
            this.steamTradeCreatedBy_ = getDefaultInstance().getSteamTradeCreatedBy();
        }

        private void clearSteamTradeCreatorLevel() {
            this.steamTradeCreatorLevel_ = 0L;
        }

        public static TransferStatusChanged getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setID(String str) {
            str.getClass();
            this.iD_ = str;
        }

        private void setIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.iD_ = byteString.toStringUtf8();
        }

        private void setStatus(String str) {
            str.getClass();
            this.status_ = str;
        }

        private void setStatusBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.status_ = byteString.toStringUtf8();
        }

        private void ensureTotalAssetsIsMutable() {
            Internal.ProtobufList protobufList = this.totalAssets_;
            if (!protobufList.isModifiable()) {
                this.totalAssets_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void addAllTotalAssets(Iterable<String> iterable) {
            ensureTotalAssetsIsMutable();
            AbstractMessageLite.addAll(iterable, this.totalAssets_);
        }

        private void setTotalAssets(int i, String str) {
            str.getClass();
            ensureTotalAssetsIsMutable();
            this.totalAssets_.set(i, str);
        }

        private void addTotalAssets(String str) {
            str.getClass();
            ensureTotalAssetsIsMutable();
            this.totalAssets_.add(str);
        }

        private void addTotalAssetsBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureTotalAssetsIsMutable();
            this.totalAssets_.add(byteString.toStringUtf8());
        }

        private void ensureProcessedAssetsIsMutable() {
            Internal.ProtobufList protobufList = this.processedAssets_;
            if (!protobufList.isModifiable()) {
                this.processedAssets_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void addAllProcessedAssets(Iterable<String> iterable) {
            ensureProcessedAssetsIsMutable();
            AbstractMessageLite.addAll(iterable, this.processedAssets_);
        }

        private void setProcessedAssets(int i, String str) {
            str.getClass();
            ensureProcessedAssetsIsMutable();
            this.processedAssets_.set(i, str);
        }

        private void addProcessedAssets(String str) {
            str.getClass();
            ensureProcessedAssetsIsMutable();
            this.processedAssets_.add(str);
        }

        private void addProcessedAssetsBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureProcessedAssetsIsMutable();
            this.processedAssets_.add(byteString.toStringUtf8());
        }

        private void setType(TransferType transferType) {
            this.type_ = transferType.getNumber();
        }

        private void setTypeValue(int i) {
            this.type_ = i;
        }

        private void setCreatedAt(long j) {
            this.createdAt_ = j;
        }

        private void setUpdatedAt(long j) {
            this.updatedAt_ = j;
        }

        private void setSteamTradeID(String str) {
            str.getClass();
            this.steamTradeID_ = str;
        }

        private void setSteamTradeIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.steamTradeID_ = byteString.toStringUtf8();
        }

        private void setSteamMessage(String str) {
            str.getClass();
            this.steamMessage_ = str;
        }

        private void setSteamMessageBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.steamMessage_ = byteString.toStringUtf8();
        }

        private void setSteamTradeStatus(String str) {
            str.getClass();
            this.steamTradeStatus_ = str;
        }

        private void setSteamTradeStatusBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.steamTradeStatus_ = byteString.toStringUtf8();
        }

        private void setTransferError(String str) {
            str.getClass();
            this.transferError_ = str;
        }

        private void setTransferErrorBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.transferError_ = byteString.toStringUtf8();
        }

        private void setFlow(String str) {
            str.getClass();
            this.flow_ = str;
        }

        private void setFlowBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.flow_ = byteString.toStringUtf8();
        }

        private void ensureMovementsIsMutable() {
            Internal.ProtobufList protobufList = this.movements_;
            if (!protobufList.isModifiable()) {
                this.movements_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void addAllMovements(Iterable<? extends Movement> iterable) {
            ensureMovementsIsMutable();
            AbstractMessageLite.addAll(iterable, this.movements_);
        }

        private void setMovements(int i, Movement movement) {
            movement.getClass();
            ensureMovementsIsMutable();
            this.movements_.set(i, movement);
        }

        private void addMovements(Movement movement) {
            movement.getClass();
            ensureMovementsIsMutable();
            this.movements_.add(movement);
        }

        private void addMovements(int i, Movement movement) {
            movement.getClass();
            ensureMovementsIsMutable();
            this.movements_.add(i, movement);
        }

        private void removeMovements(int i) {
            ensureMovementsIsMutable();
            this.movements_.remove(i);
        }

        private void setBcTx(BcTransaction bcTransaction) {
            bcTransaction.getClass();
            this.bcTx_ = bcTransaction;
            this.bitField0_ |= 1;
        }

        private void mergeBcTx(BcTransaction bcTransaction) {
            bcTransaction.getClass();
            BcTransaction bcTransaction2 = this.bcTx_;
            if (bcTransaction2 == null || bcTransaction2 == BcTransaction.getDefaultInstance()) {
                this.bcTx_ = bcTransaction;
            } else {
                this.bcTx_ = (BcTransaction) ((BcTransaction.Builder) BcTransaction.newBuilder(this.bcTx_).mergeFrom(bcTransaction)).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void setSteamTradeCreatedAt(long j) {
            this.steamTradeCreatedAt_ = j;
        }

        private void setSteamTradeCreatedBy(String str) {
            str.getClass();
            this.steamTradeCreatedBy_ = str;
        }

        private void setSteamTradeCreatedByBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.steamTradeCreatedBy_ = byteString.toStringUtf8();
        }

        private void setSteamTradeCreatorLevel(long j) {
            this.steamTradeCreatorLevel_ = j;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TransferStatusChanged transferStatusChanged) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(transferStatusChanged);
        }

        static TransferStatusChanged getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new TransferStatusChanged();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0000\u0001\u0001\u0015\u0012\u0001\u0003\u0000\u0001Ȉ\u0003Ȉ\u0004\f\u0005Ț\u0006Ț\u0007\u0002\b\u0002\tȈ\nȈ\u000bȈ\f2\rȈ\u000eȈ\u0011\u001b\u0012ဉ\u0000\u0013\u0002\u0014Ȉ\u0015\u0002", new Object[]{"bitField0_", "iD_", "status_", "type_", "totalAssets_", "processedAssets_", "createdAt_", "updatedAt_", "steamTradeID_", "steamMessage_", "steamTradeStatus_", "newAssetMap_", NewAssetMapDefaultEntryHolder.defaultEntry, "transferError_", "flow_", "movements_", Movement.class, "bcTx_", "steamTradeCreatedAt_", "steamTradeCreatedBy_", "steamTradeCreatorLevel_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (TransferStatusChanged.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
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
            TransferStatusChanged transferStatusChanged = new TransferStatusChanged();
            DEFAULT_INSTANCE = transferStatusChanged;
            GeneratedMessageLite.registerDefaultInstance(TransferStatusChanged.class, transferStatusChanged);
        }

        public static TransferStatusChanged parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (TransferStatusChanged) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static TransferStatusChanged parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (TransferStatusChanged) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static TransferStatusChanged parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static TransferStatusChanged parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static TransferStatusChanged parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static TransferStatusChanged parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static TransferStatusChanged parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static TransferStatusChanged parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static TransferStatusChanged parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static TransferStatusChanged parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static TransferStatusChanged parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static TransferStatusChanged parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TransferStatusChangedOrBuilder extends MessageLiteOrBuilder {
        @Deprecated
        boolean containsNewAssetMap(String str);

        TransferStatusChanged.BcTransaction getBcTx();

        long getCreatedAt();

        @Override
        MessageLite getDefaultInstanceForType();

        String getFlow();

        ByteString getFlowBytes();

        String getID();

        ByteString getIDBytes();

        Movement getMovements(int i);

        int getMovementsCount();

        List<Movement> getMovementsList();

        @Deprecated
        Map<String, String> getNewAssetMap();

        @Deprecated
        int getNewAssetMapCount();

        @Deprecated
        Map<String, String> getNewAssetMapMap();

        @Deprecated
        String getNewAssetMapOrDefault(String str, String str2);

        @Deprecated
        String getNewAssetMapOrThrow(String str);

        String getProcessedAssets(int i);

        ByteString getProcessedAssetsBytes(int i);

        int getProcessedAssetsCount();

        List<String> getProcessedAssetsList();

        String getStatus();

        ByteString getStatusBytes();

        String getSteamMessage();

        ByteString getSteamMessageBytes();

        long getSteamTradeCreatedAt();

        String getSteamTradeCreatedBy();

        ByteString getSteamTradeCreatedByBytes();

        long getSteamTradeCreatorLevel();

        String getSteamTradeID();

        ByteString getSteamTradeIDBytes();

        String getSteamTradeStatus();

        ByteString getSteamTradeStatusBytes();

        @Deprecated
        String getTotalAssets(int i);

        @Deprecated
        ByteString getTotalAssetsBytes(int i);

        @Deprecated
        int getTotalAssetsCount();

        @Deprecated
        List<String> getTotalAssetsList();

        String getTransferError();

        ByteString getTransferErrorBytes();

        TransferType getType();

        int getTypeValue();

        long getUpdatedAt();

        boolean hasBcTx();

        @Override
        boolean isInitialized();
    }

    public interface AssetOrBuilder extends MessageLiteOrBuilder {
        String getClassID();

        ByteString getClassIDBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getGameID();

        ByteString getGameIDBytes();

        String getID();

        ByteString getIDBytes();

        @Override
        boolean isInitialized();
    }

    public interface MovementOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        Asset getDestination();

        Asset getSource();

        MovementStatus getStatus();

        int getStatusValue();

        boolean hasDestination();

        boolean hasSource();

        @Override
        boolean isInitialized();
    }

    public enum MovementStatus implements Internal.EnumLite {
        MovementInProgress(0),
        MovementCompleted(1),
        MovementFailed(2),
        MovementRejected(3),
        MovementRolledBack(4),
        UNRECOGNIZED(-1);
        
        public static final int MovementCompleted_VALUE = 1;
        public static final int MovementFailed_VALUE = 2;
        public static final int MovementInProgress_VALUE = 0;
        public static final int MovementRejected_VALUE = 3;
        public static final int MovementRolledBack_VALUE = 4;
        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public MovementStatus findValueByNumber(int i) {
                return MovementStatus.forNumber(i);
            }
        };
        private final int value;

        private static final class MovementStatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MovementStatusVerifier();

            @Override
            public boolean isInRange(int i) {
                return MovementStatus.forNumber(i) != null;
            }
        }

        MovementStatus(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static MovementStatus valueOf(int i) {
            return forNumber(i);
        }

        public static MovementStatus forNumber(int i) {
            if (i == 0) {
                return MovementInProgress;
            }
            if (i == 1) {
                return MovementCompleted;
            }
            if (i == 2) {
                return MovementFailed;
            }
            if (i == 3) {
                return MovementRejected;
            }
            if (i != 4) {
                return null;
            }
            return MovementRolledBack;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MovementStatusVerifier.INSTANCE;
        }
    }

    public static final class Asset extends GeneratedMessageLite implements AssetOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder implements AssetOrBuilder {

            public Builder setID(String str) {
                copyOnWrite();
                Asset.applyID((Asset) this.instance, str);
                return this;
            }

            public Builder setIDBytes(ByteString byteString) {
                copyOnWrite();
                Asset.applyIDBytes((Asset) this.instance, byteString);
                return this;
            }

            public Builder setClassID(String str) {
                copyOnWrite();
                Asset.applyClassID((Asset) this.instance, str);
                return this;
            }

            public Builder setClassIDBytes(ByteString byteString) {
                copyOnWrite();
                Asset.applyClassIDBytes((Asset) this.instance, byteString);
                return this;
            }

            public Builder setGameID(String str) {
                copyOnWrite();
                Asset.applyGameID((Asset) this.instance, str);
                return this;
            }

            public Builder setGameIDBytes(ByteString byteString) {
                copyOnWrite();
                Asset.applyGameIDBytes((Asset) this.instance, byteString);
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
            public String getClassID() {
                return ((Asset) this.instance).getClassID();
            }

            @Override
            public ByteString getClassIDBytes() {
                return ((Asset) this.instance).getClassIDBytes();
            }

            @Override
            public String getGameID() {
                return ((Asset) this.instance).getGameID();
            }

            @Override
            public ByteString getGameIDBytes() {
                return ((Asset) this.instance).getGameIDBytes();
            }

            public Builder clearID() {
                copyOnWrite();
                Asset.resetID((Asset) this.instance);
                return this;
            }

            public Builder clearClassID() {
                copyOnWrite();
                Asset.resetClassID((Asset) this.instance);
                return this;
            }

            public Builder clearGameID() {
                copyOnWrite();
                Asset.resetGameID((Asset) this.instance);
                return this;
            }

            private Builder() {
                super(Asset.getDefaultInstanceForBuilder());
            }
        }

        private static final Asset DEFAULT_INSTANCE;
        public static final int CLASSID_FIELD_NUMBER = 2;
        public static final int GAMEID_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser PARSER;

        private String iD_ = "";

        private String classID_ = "";

        private String gameID_ = "";

        private Asset() {
        }

        @Override
        public String getID() {
            return this.iD_;
        }

        @Override
        public ByteString getIDBytes() {
            return ByteString.copyFromUtf8(this.iD_);
        }

        static void resetID(Asset asset) {
            asset.clearID();
        }

        @Override
        public String getClassID() {
            return this.classID_;
        }

        @Override
        public ByteString getClassIDBytes() {
            return ByteString.copyFromUtf8(this.classID_);
        }

        static void resetClassID(Asset asset) {
            asset.clearClassID();
        }

        @Override
        public String getGameID() {
            return this.gameID_;
        }

        @Override
        public ByteString getGameIDBytes() {
            return ByteString.copyFromUtf8(this.gameID_);
        }

        static void resetGameID(Asset asset) {
            asset.clearGameID();
        }

        static void applyID(Asset asset, String str) {
            asset.setID(str);
        }

        static void applyIDBytes(Asset asset, ByteString byteString) {
            asset.setIDBytes(byteString);
        }

        static void applyClassID(Asset asset, String str) {
            asset.setClassID(str);
        }

        static void applyClassIDBytes(Asset asset, ByteString byteString) {
            asset.setClassIDBytes(byteString);
        }

        static void applyGameID(Asset asset, String str) {
            asset.setGameID(str);
        }

        static void applyGameIDBytes(Asset asset, ByteString byteString) {
            asset.setGameIDBytes(byteString);
        }

        private void clearID() {
            this.iD_ = getDefaultInstance().getID();
        }

        private void clearClassID() {
            this.classID_ = getDefaultInstance().getClassID();
        }

        private void clearGameID() {
            this.gameID_ = getDefaultInstance().getGameID();
        }

        public static Asset getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setID(String str) {
            str.getClass();
            this.iD_ = str;
        }

        private void setIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.iD_ = byteString.toStringUtf8();
        }

        private void setClassID(String str) {
            str.getClass();
            this.classID_ = str;
        }

        private void setClassIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.classID_ = byteString.toStringUtf8();
        }

        private void setGameID(String str) {
            str.getClass();
            this.gameID_ = str;
        }

        private void setGameIDBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.gameID_ = byteString.toStringUtf8();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Asset asset) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(asset);
        }

        static Asset getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Asset();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"iD_", "classID_", "gameID_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (Asset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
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
            Asset asset = new Asset();
            DEFAULT_INSTANCE = asset;
            GeneratedMessageLite.registerDefaultInstance(Asset.class, asset);
        }

        public static Asset parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Asset) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Asset parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Asset) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Asset parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Asset parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Asset parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Asset parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Asset parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Asset parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Asset parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Asset parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Asset parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Asset parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Movement extends GeneratedMessageLite implements MovementOrBuilder {

        public static final class Builder extends GeneratedMessageLite.Builder implements MovementOrBuilder {

            public Builder setSource(Asset asset) {
                copyOnWrite();
                Movement.applySource((Movement) this.instance, asset);
                return this;
            }

            public Builder setSource(Asset.Builder builder) {
                copyOnWrite();
                Movement.applySource((Movement) this.instance, (Asset) builder.build());
                return this;
            }

            public Builder mergeSource(Asset asset) {
                copyOnWrite();
                Movement.mergeSourceOf((Movement) this.instance, asset);
                return this;
            }

            public Builder setDestination(Asset asset) {
                copyOnWrite();
                Movement.applyDestination((Movement) this.instance, asset);
                return this;
            }

            public Builder setDestination(Asset.Builder builder) {
                copyOnWrite();
                Movement.applyDestination((Movement) this.instance, (Asset) builder.build());
                return this;
            }

            public Builder mergeDestination(Asset asset) {
                copyOnWrite();
                Movement.mergeDestinationOf((Movement) this.instance, asset);
                return this;
            }

            public Builder setStatus(MovementStatus movementStatus) {
                copyOnWrite();
                Movement.applyStatus((Movement) this.instance, movementStatus);
                return this;
            }

            public Builder setStatusValue(int i) {
                copyOnWrite();
                Movement.applyStatusValue((Movement) this.instance, i);
                return this;
            }

            @Override
            public boolean hasSource() {
                return ((Movement) this.instance).hasSource();
            }

            @Override
            public Asset getSource() {
                return ((Movement) this.instance).getSource();
            }

            @Override
            public boolean hasDestination() {
                return ((Movement) this.instance).hasDestination();
            }

            @Override
            public Asset getDestination() {
                return ((Movement) this.instance).getDestination();
            }

            @Override
            public MovementStatus getStatus() {
                return ((Movement) this.instance).getStatus();
            }

            @Override
            public int getStatusValue() {
                return ((Movement) this.instance).getStatusValue();
            }

            public Builder clearSource() {
                copyOnWrite();
                Movement.resetSource((Movement) this.instance);
                return this;
            }

            public Builder clearDestination() {
                copyOnWrite();
                Movement.resetDestination((Movement) this.instance);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                Movement.resetStatus((Movement) this.instance);
                return this;
            }

            private Builder() {
                super(Movement.getDefaultInstanceForBuilder());
            }
        }

        private static final Movement DEFAULT_INSTANCE;
        public static final int DESTINATION_FIELD_NUMBER = 2;
        private static volatile Parser PARSER;
        public static final int SOURCE_FIELD_NUMBER = 1;
        public static final int STATUS_FIELD_NUMBER = 3;

        private int bitField0_;

        private Asset destination_;

        private Asset source_;

        private int status_;

        private Movement() {
        }

        @Override
        public boolean hasSource() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public Asset getSource() {
            Asset asset = this.source_;
            return asset == null ? Asset.getDefaultInstance() : asset;
        }

        static void resetSource(Movement movement) {
            movement.clearSource();
        }

        @Override
        public boolean hasDestination() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public Asset getDestination() {
            Asset asset = this.destination_;
            return asset == null ? Asset.getDefaultInstance() : asset;
        }

        static void resetDestination(Movement movement) {
            movement.clearDestination();
        }

        @Override
        public MovementStatus getStatus() {
            MovementStatus forNumber = MovementStatus.forNumber(this.status_);
            return forNumber == null ? MovementStatus.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getStatusValue() {
            return this.status_;
        }

        static void resetStatus(Movement movement) {
            movement.clearStatus();
        }

        static void applySource(Movement movement, Asset asset) {
            movement.setSource(asset);
        }

        static void mergeSourceOf(Movement movement, Asset asset) {
            movement.mergeSource(asset);
        }

        static void applyDestination(Movement movement, Asset asset) {
            movement.setDestination(asset);
        }

        static void mergeDestinationOf(Movement movement, Asset asset) {
            movement.mergeDestination(asset);
        }

        static void applyStatus(Movement movement, MovementStatus movementStatus) {
            movement.setStatus(movementStatus);
        }

        static void applyStatusValue(Movement movement, int i) {
            movement.setStatusValue(i);
        }

        private void clearSource() {
            this.source_ = null;
            this.bitField0_ &= -2;
        }

        private void clearDestination() {
            this.destination_ = null;
            this.bitField0_ &= -3;
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        public static Movement getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setSource(Asset asset) {
            asset.getClass();
            this.source_ = asset;
            this.bitField0_ |= 1;
        }

        private void mergeSource(Asset asset) {
            asset.getClass();
            Asset asset2 = this.source_;
            if (asset2 == null || asset2 == Asset.getDefaultInstance()) {
                this.source_ = asset;
            } else {
                this.source_ = (Asset) ((Asset.Builder) Asset.newBuilder(this.source_).mergeFrom(asset)).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void setDestination(Asset asset) {
            asset.getClass();
            this.destination_ = asset;
            this.bitField0_ |= 2;
        }

        private void mergeDestination(Asset asset) {
            asset.getClass();
            Asset asset2 = this.destination_;
            if (asset2 == null || asset2 == Asset.getDefaultInstance()) {
                this.destination_ = asset;
            } else {
                this.destination_ = (Asset) ((Asset.Builder) Asset.newBuilder(this.destination_).mergeFrom(asset)).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void setStatus(MovementStatus movementStatus) {
            this.status_ = movementStatus.getNumber();
        }

        private void setStatusValue(int i) {
            this.status_ = i;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Movement movement) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(movement);
        }

        static Movement getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            Parser parser;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Movement();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001ဉ\u0000\u0002ဉ\u0001\u0003\f", new Object[]{"bitField0_", "source_", "destination_", "status_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (Movement.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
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
            Movement movement = new Movement();
            DEFAULT_INSTANCE = movement;
            GeneratedMessageLite.registerDefaultInstance(Movement.class, movement);
        }

        public static Movement parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Movement) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Movement parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Movement) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Movement parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Movement parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Movement parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Movement parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Movement parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Movement parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Movement parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Movement parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Movement parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Movement parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public enum TransferType implements Internal.EnumLite {
        None(0),
        Deposit(1),
        Withdraw(2),
        UNRECOGNIZED(-1);
        
        public static final int Deposit_VALUE = 1;
        public static final int None_VALUE = 0;
        public static final int Withdraw_VALUE = 2;
        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public TransferType findValueByNumber(int i) {
                return TransferType.forNumber(i);
            }
        };
        private final int value;

        private static final class TransferTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TransferTypeVerifier();

            @Override
            public boolean isInRange(int i) {
                return TransferType.forNumber(i) != null;
            }
        }

        TransferType(int i) {
            this.value = i;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static TransferType valueOf(int i) {
            return forNumber(i);
        }

        public static TransferType forNumber(int i) {
            if (i == 0) {
                return None;
            }
            if (i == 1) {
                return Deposit;
            }
            if (i != 2) {
                return null;
            }
            return Withdraw;
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TransferTypeVerifier.INSTANCE;
        }
    }
}
