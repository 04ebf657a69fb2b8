/*
 * Reads one typed field from a JsonDocument and returns null instead of throwing: anything the
 * lookup raises, such as a missing key or a value the document will not give as that type, becomes
 * a failure result and then null. RecordCodec reads every field through these methods, so one bad
 * field leaves only that field null rather than failing the whole record.
 */
package app.device;

import json.JsonDocument;
import kotlin.Result;
import kotlin.ResultKt;

public abstract class JsonReaders {
    public static final Boolean readBoolean(String str, JsonDocument document) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(Boolean.valueOf(document.getBoolean(str)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A failure wrapper yields null; on success the held object is the boxed value itself and
        // is cast back.
        return (Boolean) (Result.isFailure_impl(obj) ? null : obj);
    }

    public static final Integer readInt(String str, JsonDocument document) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(Integer.valueOf(document.getInt(str)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return (Integer) (Result.isFailure_impl(obj) ? null : obj);
    }

    public static final Long readLong(String str, JsonDocument document) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(Long.valueOf(document.getLong(str)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return (Long) (Result.isFailure_impl(obj) ? null : obj);
    }

    public static final String readString(String str, JsonDocument document) {
        Object obj;
        String str2;
        try {
            Result.Companion companion = Result.Companion;
            Object raw = document.get(str);
            // Only a value that is already a String is kept; numbers, booleans, nested values and
            // JSON null all give null, and nothing is converted to text.
            if (raw instanceof String) {
                str2 = (String) raw;
            } else {
                str2 = null;
            }
            obj = Result.constructor_impl(str2);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Reached only when get itself threw, for example on a missing key.
        if (Result.isFailure_impl(obj)) {
            return null;
        }
        return (String) obj;
    }
}
