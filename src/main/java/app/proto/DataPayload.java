package app.proto;

public final class DataPayload extends com.google.protobuf.GeneratedMessageLite<DataPayload, DataPayload.DataPayloadBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private DataPayload() {
  }

  public static final class DataPayloadBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DataPayload, DataPayload.DataPayloadBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private DataPayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int DATA_FIELD_NUMBER = 1;
  private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

  public com.google.protobuf.ByteString getData() {
    return data_;
  }

  public static DataPayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new DataPayload();
      }
      case NEW_BUILDER: {
        return new DataPayloadBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "data_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DataPayload> parser = PARSER;
        if (parser == null) {
          synchronized (DataPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DataPayload>(DEFAULT_INSTANCE);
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


  private static final DataPayload DEFAULT_INSTANCE;
  static {
    DataPayload defaultInstance = new DataPayload();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DataPayload.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<DataPayload> PARSER;

}
