/*
 * Lists the kinds of realtime events. Moshi reads and writes the @Json name of each constant. The
 * same string is kept in value, so code can read it through getValue without the serializer.
 */
package realtime;

import com.squareup.moshi.Json;

public enum EventType {
      @Json(
                name = "message"
)
      MESSAGE("message"),
      @Json(
                name = "activity"
)
      ACTIVITY("activity"),
      @Json(
                name = "conversation:added"
)
      CONVERSATION_ADDED("conversation:added"),
      @Json(
                name = "conversation:removed"
)
      CONVERSATION_REMOVED("conversation:removed"),
      @Json(
                name = "user:merge"
)
      USER_MERGE("user:merge"),
      @Json(
                name = "upload:failed"
)
      UPLOAD_FAILED("upload:failed"),
      @Json(
                name = "unknown"
)
      UNKNOWN("unknown");

private final String value;

EventType(String value) {
        this.value = value;
        }

public final String getValue() {
        return this.value;
        }
}
