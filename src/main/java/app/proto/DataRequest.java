package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DataRequest extends
        GeneratedMessageLite<
            DataRequest,
            DataRequest.Builder> implements
        MessageLiteOrBuilder {
  private DataRequest() {
    data_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * <code>bytes data = 1;</code>
   */
  public static final int DATA_FIELD_NUMBER = 1;
  private com.google.protobuf.ByteString data_;

  private static volatile Parser<DataRequest> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DataRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "data_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
              "\u0001\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DataRequest> parser = PARSER;
        if (parser == null) {
          synchronized (DataRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DataRequest>(DEFAULT_INSTANCE);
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


  private static final DataRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DataRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DataRequest.class, DEFAULT_INSTANCE);
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DataRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
