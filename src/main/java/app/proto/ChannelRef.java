package app.proto;

public final class ChannelRef extends com.google.protobuf.GeneratedMessageLite<ChannelRef, ChannelRef.ChannelRefBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private ChannelRef() {
  }

  public static final class ChannelRefBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ChannelRef, ChannelRef.ChannelRefBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ChannelRefBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int CHANNEL_FIELD_NUMBER = 1;
  private String channel_ = "";

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChannelRef();
      }
      case NEW_BUILDER: {
        return new ChannelRefBuilder();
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
        com.google.protobuf.Parser<ChannelRef> parser = PARSER;
        if (parser == null) {
          synchronized (ChannelRef.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ChannelRef>(DEFAULT_INSTANCE);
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


  private static final ChannelRef DEFAULT_INSTANCE;
  static {
    ChannelRef defaultInstance = new ChannelRef();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ChannelRef.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<ChannelRef> PARSER;

}
