package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClusterStats extends
        GeneratedMessageLite<
            ClusterStats,
            ClusterStats.Builder> implements
        MessageLiteOrBuilder {
  private ClusterStats() {
  }
  /**
   * Protobuf field {@code numClients = 1;}
   */
  public static final int NUM_CLIENTS_FIELD_NUMBER = 1;
  private int numClients_;

  /**
   * Protobuf field {@code numUsers = 2;}
   */
  public static final int NUM_USERS_FIELD_NUMBER = 2;
  private int numUsers_;

  private static volatile Parser<ClusterStats> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClusterStats();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "numClients_",
            "numUsers_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
              "\u0001\u000b\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ClusterStats> parser = PARSER;
        if (parser == null) {
          synchronized (ClusterStats.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ClusterStats>(DEFAULT_INSTANCE);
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


  private static final ClusterStats DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ClusterStats();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ClusterStats.class, DEFAULT_INSTANCE);
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ClusterStats, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
}
