package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RpcRequest extends
        GeneratedMessageLite<
            RpcRequest,
            RpcRequest.Builder> implements
        MessageLiteOrBuilder {
  private RpcRequest() {
    data_ = com.google.protobuf.ByteString.EMPTY;
    method_ = "";
  }
  /**
   * <code>bytes data = 1;</code>
   */
  public static final int DATA_FIELD_NUMBER = 1;
  private com.google.protobuf.ByteString data_;

  /**
   * <code>string method = 2;</code>
   */
  public static final int METHOD_FIELD_NUMBER = 2;
  private String method_;

  private static volatile Parser<RpcRequest> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RpcRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "data_",
            "method_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
              "\u0001\n\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RpcRequest> parser = PARSER;
        if (parser == null) {
          synchronized (RpcRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RpcRequest>(DEFAULT_INSTANCE);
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


  private static final RpcRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RpcRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RpcRequest.class, DEFAULT_INSTANCE);
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RpcRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
