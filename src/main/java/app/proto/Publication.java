package app.proto;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol.ClientInfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class Publication extends
        GeneratedMessageLite<
            Publication,
            Publication.Builder> implements
        MessageLiteOrBuilder {
  private Publication() {
    tags_ = com.google.protobuf.MapFieldLite.emptyMapField();
    data_ = com.google.protobuf.ByteString.EMPTY;
  }

  public static Publication getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int TAGS_FIELD_NUMBER = 7;
  // Default map entry (string key, string value) for the tags field.
  private abstract static class TagsDefaults {
    static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<String, String>newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private com.google.protobuf.MapFieldLite<
      String, String> tags_;
  private com.google.protobuf.MapFieldLite<String, String>
  getTagsInternal() {
    return tags_;
  }

  /**
   * Protobuf field {@code data = 4;}
   */
  public static final int DATA_FIELD_NUMBER = 4;
  private com.google.protobuf.ByteString data_;

  /**
   * Protobuf field {@code info = 5;}
   */
  public static final int INFO_FIELD_NUMBER = 5;
  private ClientInfo info_;

  /**
   * Protobuf field {@code offset = 6;}
   */
  public static final int OFFSET_FIELD_NUMBER = 6;
  private long offset_;

  private static volatile Parser<Publication> PARSER;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Publication();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "data_",
            "info_",
            "offset_",
            "tags_",
            TagsDefaults.defaultEntry,
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0004\u0007\u0004\u0001\u0000\u0000" +
                  "\u0004\n\u0005\t\u0006\u0003\u00072";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Publication> parser = PARSER;
        if (parser == null) {
          synchronized (Publication.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Publication>(DEFAULT_INSTANCE);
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
   * Protobuf field {@code data = 4;}
   */
  public com.google.protobuf.ByteString getData() {
    return data_;
  }

  /**
   * Protobuf field {@code info = 5;}
   */
  public ClientInfo getInfo() {
    return info_ == null ? ClientInfo.getDefaultInstance() : info_;
  }

  /**
   * Protobuf field {@code offset = 6;}
   */
  public long getOffset() {
    return offset_;
  }

  public Map<String, String> getTags() {
    return Collections.unmodifiableMap(
        getTagsInternal());
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Publication, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  private static final Publication DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Publication();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Publication.class, DEFAULT_INSTANCE);
  }

}
