package app.proto;

public final class PublicationBatch extends com.google.protobuf.GeneratedMessageLite<PublicationBatch, PublicationBatch.PublicationBatchBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private PublicationBatch() {
  }

  public static final class PublicationBatchBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PublicationBatch, PublicationBatch.PublicationBatchBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private PublicationBatchBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  public static final int PUBLICATIONS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<Publication> publications_ = emptyProtobufList();

  public static final int EPOCH_FIELD_NUMBER = 2;
  private String epoch_ = "";

  public static final int OFFSET_FIELD_NUMBER = 3;
  private long offset_;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
    switch (m) {
      case NEW_MUTABLE_INSTANCE: {
        return new PublicationBatch();
      }
      case NEW_BUILDER: {
        return new PublicationBatchBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "publications_",
            Publication.class,
            "epoch_",
            "offset_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u0208\u0003\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PublicationBatch> parser = PARSER;
        if (parser == null) {
          synchronized (PublicationBatch.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PublicationBatch>(DEFAULT_INSTANCE);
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


  private static final PublicationBatch DEFAULT_INSTANCE;
  static {
    PublicationBatch defaultInstance = new PublicationBatch();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PublicationBatch.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<PublicationBatch> PARSER;

}
