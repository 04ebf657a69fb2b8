package app.proto;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol.ClientInfo;

public final class PresenceResult extends com.google.protobuf.GeneratedMessageLite<PresenceResult, PresenceResult.PresenceResultBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private PresenceResult() {
  }

  public static final class PresenceResultBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PresenceResult, PresenceResult.PresenceResultBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private PresenceResultBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  /**
   * Default map entry describing the presence map's key and value types.
   */
  private static abstract class PresenceDefaults {
    static final com.google.protobuf.MapEntryLite<String, ClientInfo> entryDefault =
        com.google.protobuf.MapEntryLite.newDefaultInstance(
            com.google.protobuf.WireFormat.FieldType.STRING,
            "",
            com.google.protobuf.WireFormat.FieldType.MESSAGE,
            ClientInfo.getDefaultInstance());

  }
  public static final int PRESENCE_FIELD_NUMBER = 1;
  private com.google.protobuf.MapFieldLite<
      String, ClientInfo> presence_ = com.google.protobuf.MapFieldLite.emptyMapField();

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new PresenceResult();
      }
      case NEW_BUILDER: {
        return new PresenceResultBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "presence_",
            PresenceDefaults.entryDefault,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000" +
              "\u00012";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PresenceResult> parser = PARSER;
        if (parser == null) {
          synchronized (PresenceResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PresenceResult>(DEFAULT_INSTANCE);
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


  private static final PresenceResult DEFAULT_INSTANCE;
  static {
    PresenceResult defaultInstance = new PresenceResult();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PresenceResult.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<PresenceResult> PARSER;

}
