package app.proto;

public final class ChannelName extends com.google.protobuf.GeneratedMessageLite<ChannelName, ChannelName.ChannelNameBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private ChannelName() {
  }

  public static final class ChannelNameBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ChannelName, ChannelName.ChannelNameBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ChannelNameBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int CHANNEL_FIELD_NUMBER = 1;
  private String channel_ = "";

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChannelName();
      }
      case NEW_BUILDER: {
        return new ChannelNameBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "channel_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ChannelName> parser = PARSER;
        if (parser == null) {
          synchronized (ChannelName.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChannelName>(DEFAULT_INSTANCE);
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


  private static final ChannelName DEFAULT_INSTANCE;
  static {
    ChannelName defaultInstance = new ChannelName();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ChannelName.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<ChannelName> PARSER;

}
