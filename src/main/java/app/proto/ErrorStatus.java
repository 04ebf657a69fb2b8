package app.proto;

public final class ErrorStatus extends com.google.protobuf.GeneratedMessageLite<ErrorStatus, ErrorStatus.ErrorStatusBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private ErrorStatus() {
  }

  public static final class ErrorStatusBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ErrorStatus, ErrorStatus.ErrorStatusBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ErrorStatusBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_ = "";

  public String getMessage() {
    return message_;
  }

  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;

  public int getCode() {
    return code_;
  }

  public static final int TEMPORARY_FIELD_NUMBER = 3;
  private boolean temporary_;

  public boolean getTemporary() {
    return temporary_;
  }

  public static ErrorStatus defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new ErrorStatus();
      }
      case NEW_BUILDER: {
        return new ErrorStatusBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "message_",
            "temporary_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u0208\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ErrorStatus> parser = PARSER;
        if (parser == null) {
          synchronized (ErrorStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ErrorStatus>(DEFAULT_INSTANCE);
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


  private static final ErrorStatus DEFAULT_INSTANCE;
  static {
    ErrorStatus defaultInstance = new ErrorStatus();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ErrorStatus.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<ErrorStatus> PARSER;

}
