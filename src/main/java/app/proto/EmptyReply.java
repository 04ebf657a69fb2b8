package app.proto;

public final class EmptyReply extends com.google.protobuf.GeneratedMessageLite<EmptyReply, EmptyReply.EmptyReplyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private EmptyReply() {
  }
  /**
   * Builder for a message without any fields.
   */
  public static final class EmptyReplyBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyReply, EmptyReply.EmptyReplyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private EmptyReplyBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyReply();
      }
      case NEW_BUILDER: {
        return new EmptyReplyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EmptyReply> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyReply.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<EmptyReply>(DEFAULT_INSTANCE);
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


  private static final EmptyReply DEFAULT_INSTANCE;
  static {
    EmptyReply defaultInstance = new EmptyReply();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyReply.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<EmptyReply> PARSER;

}
