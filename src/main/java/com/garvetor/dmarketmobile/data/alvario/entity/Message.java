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

}
