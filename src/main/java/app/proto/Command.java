package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Command extends
        GeneratedMessageLite<
            Command,
            Command.Builder> implements
        MessageLiteOrBuilder {
  private Command() {
    channel_ = "";
  }

  public static Command getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <code>string channel = 2;</code>
   */
  public static final int CHANNEL_FIELD_NUMBER = 2;
  private String channel_;

  /**
   * <code>.app.proto.Publication pub = 4;</code>
   */
  public static final int PUB_FIELD_NUMBER = 4;
  private Publication pub_;

  /**
   * <code>.app.proto.InfoReply join = 5;</code>
   */
  public static final int JOIN_FIELD_NUMBER = 5;
  private InfoReply join_;

  /**
   * <code>.app.proto.InfoResponse leave = 6;</code>
   */
  public static final int LEAVE_FIELD_NUMBER = 6;
  private InfoResponse leave_;

  /**
   * <code>.app.proto.UnsubscribeRequest unsubscribe = 7;</code>
   */
  public static final int UNSUBSCRIBE_FIELD_NUMBER = 7;
  private UnsubscribeRequest unsubscribe_;

  /**
   * <code>.app.proto.DataPayload message = 8;</code>
   */
  public static final int MESSAGE_FIELD_NUMBER = 8;
  private DataPayload message_;

  /**
   * <code>.app.proto.SubscribeRequest subscribe = 9;</code>
   */
  public static final int SUBSCRIBE_FIELD_NUMBER = 9;
  private SubscribeRequest subscribe_;

  /**
   * <code>.app.proto.ConnectRequest connect = 10;</code>
   */
  public static final int CONNECT_FIELD_NUMBER = 10;
  private ConnectRequest connect_;

  /**
   * <code>.app.proto.DisconnectRequest disconnect = 11;</code>
   */
  public static final int DISCONNECT_FIELD_NUMBER = 11;
  private DisconnectRequest disconnect_;

  /**
   * <code>.app.proto.Refresh refresh = 12;</code>
   */
  public static final int REFRESH_FIELD_NUMBER = 12;
  private Refresh refresh_;

  private static volatile Parser<Command> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Command();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "channel_",
            "pub_",
            "join_",
            "leave_",
            "unsubscribe_",
            "message_",
            "subscribe_",
            "connect_",
            "disconnect_",
            "refresh_",
          };
          String info =
              "\u0000\n\u0000\u0000\u0002\f\n\u0000\u0000\u0000\u0002\u0208" +
                  "\u0004\t\u0005\t\u0006\t\u0007\t\b\t" +
                  "\t\t\n\t\u000b\t\f\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Command> parser = PARSER;
        if (parser == null) {
          synchronized (Command.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Command>(DEFAULT_INSTANCE);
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


  /**
   * <code>string channel = 2;</code>
   */
  public String getChannel() {
    return channel_;
  }

  /**
   * <code>.app.proto.Publication pub = 4;</code>
   */
  public Publication getPub() {
    return pub_ == null ? Publication.getDefaultInstance() : pub_;
  }
  public boolean hasPub() { return pub_ != null; }

  /**
   * <code>.app.proto.InfoReply join = 5;</code>
   */
  public InfoReply getJoin() {
    return join_ == null ? InfoReply.defaultInstance() : join_;
  }
  public boolean hasJoin() { return join_ != null; }

  /**
   * <code>.app.proto.InfoResponse leave = 6;</code>
   */
  public InfoResponse getLeave() {
    return leave_ == null ? InfoResponse.defaultInstance() : leave_;
  }
  public boolean hasLeave() { return leave_ != null; }

  /**
   * <code>.app.proto.UnsubscribeRequest unsubscribe = 7;</code>
   */
  public UnsubscribeRequest getUnsubscribe() {
    return unsubscribe_ == null ? UnsubscribeRequest.getDefaultInstance() : unsubscribe_;
  }
  public boolean hasUnsubscribe() { return unsubscribe_ != null; }

  /**
   * <code>.app.proto.DataPayload message = 8;</code>
   */
  public DataPayload getMessage() {
    return message_ == null ? DataPayload.defaultInstance() : message_;
  }
  public boolean hasMessage() { return message_ != null; }

  /**
   * <code>.app.proto.SubscribeRequest subscribe = 9;</code>
   */
  public SubscribeRequest getSubscribe() {
    return subscribe_ == null ? SubscribeRequest.getDefaultInstance() : subscribe_;
  }
  public boolean hasSubscribe() { return subscribe_ != null; }

  /**
   * <code>.app.proto.DisconnectRequest disconnect = 11;</code>
   */
  public DisconnectRequest getDisconnect() {
    return disconnect_ == null ? DisconnectRequest.getDefaultInstance() : disconnect_;
  }
  public boolean hasDisconnect() { return disconnect_ != null; }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Command, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  private static final Command DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Command();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Command.class, DEFAULT_INSTANCE);
  }
}
