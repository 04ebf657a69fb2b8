package app.proto;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol.StreamPosition;

public final class HistoryRequest extends com.google.protobuf.GeneratedMessageLite<HistoryRequest, HistoryRequest.HistoryRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private HistoryRequest() {
  }

  public static final class HistoryRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<HistoryRequest, HistoryRequest.HistoryRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private HistoryRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int CHANNEL_FIELD_NUMBER = 1;
  private String channel_ = "";

  public static final int LIMIT_FIELD_NUMBER = 7;
  private int limit_;

  public static final int SINCE_FIELD_NUMBER = 8;
  private StreamPosition since_;

  public static final int REVERSE_FIELD_NUMBER = 9;
  private boolean reverse_;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new HistoryRequest();
      }
      case NEW_BUILDER: {
        return new HistoryRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "channel_",
            "limit_",
            "since_",
            "reverse_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\t\u0004\u0000\u0000\u0000\u0001\u0208\u0007\u0004\b\t\t\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<HistoryRequest> parser = PARSER;
        if (parser == null) {
          synchronized (HistoryRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<HistoryRequest>(DEFAULT_INSTANCE);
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


  private static final HistoryRequest DEFAULT_INSTANCE;
  static {
    HistoryRequest defaultInstance = new HistoryRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HistoryRequest.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<HistoryRequest> PARSER;

}
