package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Refresh extends
        GeneratedMessageLite<
            Refresh,
            Refresh.Builder> implements
        MessageLiteOrBuilder {
  private Refresh() {
  }
  /**
   * <code>bool expires = 1;</code>
   */
  public static final int EXPIRES_FIELD_NUMBER = 1;
  private boolean expires_;

  /**
   * <code>uint32 ttl = 2;</code>
   */
  public static final int TTL_FIELD_NUMBER = 2;
  private int ttl_;

  private static volatile Parser<Refresh> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Refresh();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "expires_",
            "ttl_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
              "\u0001\u0007\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Refresh> parser = PARSER;
        if (parser == null) {
          synchronized (Refresh.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Refresh>(DEFAULT_INSTANCE);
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


  private static final Refresh DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Refresh();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Refresh.class, DEFAULT_INSTANCE);
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Refresh, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
