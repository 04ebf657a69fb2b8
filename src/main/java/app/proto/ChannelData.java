package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChannelData extends
        GeneratedMessageLite<
            ChannelData,
            ChannelData.Builder> implements
        MessageLiteOrBuilder {
  private ChannelData() {
    channel_ = "";
    data_ = com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * <code>string channel = 1;</code>
   */
  public static final int CHANNEL_FIELD_NUMBER = 1;
  private String channel_;

  /**
   * <code>bytes data = 2;</code>
   */
  public static final int DATA_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString data_;

  private static volatile Parser<ChannelData> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChannelData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "channel_",
            "data_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
              "\u0001\u0208\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ChannelData> parser = PARSER;
        if (parser == null) {
          synchronized (ChannelData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ChannelData>(DEFAULT_INSTANCE);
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


  private static final ChannelData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ChannelData();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ChannelData.class, DEFAULT_INSTANCE);
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ChannelData, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
