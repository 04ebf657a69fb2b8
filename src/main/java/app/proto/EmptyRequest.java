package app.proto;

public final class EmptyRequest extends com.google.protobuf.GeneratedMessageLite<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private EmptyRequest() {
  }
  /**
   * Builder for a message without any fields.
   */
  public static final class EmptyRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private EmptyRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyRequest();
      }
      case NEW_BUILDER: {
        return new EmptyRequestBuilder();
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
        com.google.protobuf.Parser<EmptyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<EmptyRequest>(DEFAULT_INSTANCE);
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


  private static final EmptyRequest DEFAULT_INSTANCE;
  static {
    EmptyRequest defaultInstance = new EmptyRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyRequest.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<EmptyRequest> PARSER;

}
