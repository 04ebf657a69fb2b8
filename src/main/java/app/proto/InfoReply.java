package app.proto;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol.ClientInfo;

public final class InfoReply extends com.google.protobuf.GeneratedMessageLite<InfoReply, InfoReply.InfoReplyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private InfoReply() {
  }

  public static final class InfoReplyBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<InfoReply, InfoReply.InfoReplyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private InfoReplyBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int INFO_FIELD_NUMBER = 1;
  private ClientInfo info_;

  /**
   * Returns the info, or its default instance when unset.
   */
  public ClientInfo getInfo() {
    return info_ == null ? ClientInfo.getDefaultInstance() : info_;
  }

  public static InfoReply defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new InfoReply();
      }
      case NEW_BUILDER: {
        return new InfoReplyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "info_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<InfoReply> parser = PARSER;
        if (parser == null) {
          synchronized (InfoReply.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<InfoReply>(DEFAULT_INSTANCE);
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


  private static final InfoReply DEFAULT_INSTANCE;
  static {
    InfoReply defaultInstance = new InfoReply();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      InfoReply.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<InfoReply> PARSER;

}
