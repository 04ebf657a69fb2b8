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


}
