/*
 * Converts a list of ProbeRecord to UTF-8 JSON array bytes and back. Each record becomes one JSON
 * object with ten fields whose key strings come from provider objects, each resolved once per
 * codec on first use and shared by both directions. Both methods catch any Throwable and return it
 * through CacheResults.fromResult, so callers get a result value instead of an exception. Reading
 * is lenient per field: a missing or mistyped field becomes null instead of failing the list.
 */
package app.device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import json.JsonDocument;
import json.JsonList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class RecordCodec {
    /**
     * toJson and fromJson look up the same keys, so changing a provider also changes which stored
     * fields can be read back; Kotlin's lazy resolves each key only once, even with several
     * threads.
     */
    public final Lazy nameKey = LazyKt.lazy(NameKeyProvider.INSTANCE);
    public final Lazy typeKey = LazyKt.lazy(DefaultProvider.INSTANCE);
    public final Lazy valueKey = LazyKt.lazy(ValueKeyProvider.INSTANCE);
    public final Lazy timeKey = LazyKt.lazy(TimeKeyProvider.INSTANCE);
    public final Lazy sourceKey = LazyKt.lazy(SourceKeyProvider.INSTANCE);
    public final Lazy flagKey = LazyKt.lazy(FlagKeyProvider.INSTANCE);
    public final Lazy levelKey = LazyKt.lazy(DeviceInfoProvider.INSTANCE);
    public final Lazy tagKey = LazyKt.lazy(TagKeyProvider.INSTANCE);
    public final Lazy countKey = LazyKt.lazy(CountKeyProvider.INSTANCE);
    public final Lazy extraKey = LazyKt.lazy(ExtraKeyProvider.INSTANCE);

    /**
     * Produces one map per record, in list order, then serialises the whole list as a single JSON
     * array.
     */
    public final CacheResult toJson(List<ProbeRecord> records) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            List maps = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
            for (ProbeRecord record : records) {
                Pair pair = TuplesKt.to((String) this.nameKey.getValue(), record.name);
                Pair pair2 = TuplesKt.to((String) this.typeKey.getValue(), record.type);
                Pair pair3 = TuplesKt.to((String) this.valueKey.getValue(), record.value);
                Pair pair4 = TuplesKt.to((String) this.timeKey.getValue(), record.time);
                Pair pair5 = TuplesKt.to((String) this.sourceKey.getValue(), record.source);
                Pair pair6 = TuplesKt.to((String) this.flagKey.getValue(), record.flag);
                Pair pair7 = TuplesKt.to((String) this.levelKey.getValue(), record.level);
                Pair pair8 = TuplesKt.to((String) this.tagKey.getValue(), record.tag);
                Integer num = record.count;
                // mapOf keeps the pairs in the order given; if two providers returned the same
                // key, the later pair would overwrite the earlier one and that field would be
                // lost.
                maps.add(MapsKt.mapOf(new Pair[]{pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, TuplesKt.to((String) this.countKey.getValue(), num), TuplesKt.to((String) this.extraKey.getValue(), record.extra)}));
            }
            // UTF-8 here matches the decoding in fromJson; any Throwable raised while building the
            // maps or serialising, such as a null record, lands in the catch below.
            obj = Result.constructor_impl(new JsonList(maps).toString().getBytes(Charsets.UTF_8));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return CacheResults.fromResult(obj);
    }

    /**
     * Fails only when the whole blob cannot be read, for example a null blob or text that is not a
     * JSON array; bad individual fields just become null.
     */
    public final CacheResult fromJson(byte[] blob) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            JsonList array = new JsonList(new String(blob, Charsets.UTF_8));
            // until excludes its end, so indices run from 0 to length - 1 and an empty array
            // yields an empty list.
            Iterable indices = RangesKt.until(0, array.length());
            List<JsonDocument> jsonDocuments = new ArrayList<>();
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                JsonDocument document = array.optDocument(((IntIterator) it).nextInt());
                // Entries for which optDocument returns null are skipped. Example: an array of an
                // object, the number 5 and another object gives two records, and the 5 is dropped.
                if (document != null) {
                    jsonDocuments.add(document);
                }
            }

            List<ProbeRecord> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonDocuments, 10));
            for (JsonDocument document : jsonDocuments) {
                // Each field goes through JsonReaders, so a missing key or wrong type yields null
                // for that field only.
                String name = JsonReaders.readString((String) this.nameKey.getValue(), document);
                String type = JsonReaders.readString((String) this.typeKey.getValue(), document);
                Integer value = JsonReaders.readInt((String) this.valueKey.getValue(), document);
                Long time = JsonReaders.readLong((String) this.timeKey.getValue(), document);
                Long source = JsonReaders.readLong((String) this.sourceKey.getValue(), document);
                Long flag = JsonReaders.readLong((String) this.flagKey.getValue(), document);
                Long level = JsonReaders.readLong((String) this.levelKey.getValue(), document);
                Long tag = JsonReaders.readLong((String) this.tagKey.getValue(), document);
                ProbeRecord record = new ProbeRecord(name, type, value, time, source, flag, level, tag, JsonReaders.readLong((String) this.extraKey.getValue(), document), 8);
                // count is set after construction and only when present, so an absent or
                // unreadable count keeps whatever the constructor set.
                Integer countValue = JsonReaders.readInt((String) this.countKey.getValue(), document);
                if (countValue != null) {
                    record.count = countValue.intValue();
                }
                records.add(record);
            }
            obj = Result.constructor_impl(records);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        return CacheResults.fromResult(obj);
    }
}
