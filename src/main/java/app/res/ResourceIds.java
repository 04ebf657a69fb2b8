/*
 * Holds two kinds of static data for attribute lookup: a run of int index fields and a run of int
 * arrays of attribute identifiers. A lookup reads one array and picks an entry by position, so the
 * result is attrsNNN[k], and an index means something only relative to the array it is applied to.
 * No methods run here. Static initialization fills every field in declaration order the first time
 * the class is initialized. Every member is public, static and not final, so the values are shared
 * program-wide and an assignment from anywhere is seen by every later reader.
 */
package app.res;

/**
 * Styleable attribute sets and the indices of attributes within them.
 */
public abstract class ResourceIds {

	/**
	 * The index fields begin here. Each is a zero-based position into an attribute array, so 6
	 * selects the seventh entry. An index is usable only while it is below the length of the array
	 * it is applied to; otherwise Java throws ArrayIndexOutOfBoundsException. Values repeat
	 * freely, with 1, 2 and 3 recurring many times, so equal numbers in two fields do not imply
	 * the same attribute. What an index selects depends entirely on the array it is paired with.
	 */
	public static int attrIndex001 = 6 ;
	public static int attrIndex002 = 18 ;
	/**
	 * A position of 41 needs an array of at least 42 entries. attrs030 has exactly 42, so 41 is
	 * its last slot and reads 2130970021. attrs019, with 127 entries, would also accept it. Most
	 * of the shorter arrays below would throw ArrayIndexOutOfBoundsException.
	 */
	public static int attrIndex003 = 41 ;
	public static int attrIndex004 = 3 ;
	public static int attrIndex005 = 2 ;
	public static int attrIndex006 = 8 ;
	public static int attrIndex007 = 2 ;
	public static int attrIndex008 = 3 ;
	public static int attrIndex009 = 39 ;
	public static int attrIndex010 = 7 ;
	public static int attrIndex011 = 19 ;
	public static int attrIndex012 = 4 ;
	public static int attrIndex013 = 9 ;
	public static int attrIndex014 = 3 ;
	public static int attrIndex015 = 4 ;
	public static int attrIndex016 = 40 ;
	public static int attrIndex017 = 8 ;
	public static int attrIndex018 = 20 ;
	/**
	 * Declared without an initializer, so Java gives it 0 before static initialization runs. An
	 * index of 0 selects the first entry of any non-empty array. It still fails on the zero-length
	 * arrays attrs004 and attrs014.
	 */
	public static int attrIndex019 ;
	public static int attrIndex020 = 5 ;
	public static int attrIndex021 ;
	public static int attrIndex022 = 4 ;
	public static int attrIndex023 = 5 ;
	public static int attrIndex024 = 41 ;
	public static int attrIndex025 = 9 ;
	public static int attrIndex026 = 21 ;
	public static int attrIndex027 = 1 ;
	public static int attrIndex028 = 7 ;
	public static int attrIndex029 = 1 ;
	public static int attrIndex030 ;
	public static int attrIndex031 = 5 ;
	public static int attrIndex032 = 6 ;
	public static int attrIndex033 = 42 ;
	public static int attrIndex034 = 10 ;
	public static int attrIndex035 = 23 ;
	public static int attrIndex036 = 2 ;
	public static int attrIndex037 = 8 ;
	public static int attrIndex038 = 2 ;
	public static int attrIndex039 = 1 ;
	public static int attrIndex040 = 6 ;
	public static int attrIndex041 = 7 ;
	public static int attrIndex042 = 43 ;
	public static int attrIndex043 = 11 ;
	public static int attrIndex044 = 3 ;
	public static int attrIndex045 = 9 ;
	public static int attrIndex046 = 2 ;
	public static int attrIndex047 = 7 ;
	public static int attrIndex048 = 8 ;
	/**
	 * An index of 44 only works against an array of at least 45 entries. Among the arrays whose
	 * lengths are worked out in these comments, that means attrs019 (127), attrs067 (76) or
	 * attrs133 (74).
	 */
	public static int attrIndex049 = 44 ;
	public static int attrIndex050 = 12 ;
	public static int attrIndex051 = 4 ;
	public static int attrIndex052 = 10 ;
	public static int attrIndex053 = 3 ;
	public static int attrIndex054 = 8 ;
	public static int attrIndex055 = 9 ;
	public static int attrIndex056 = 45 ;
	public static int attrIndex057 = 13 ;
	public static int attrIndex058 = 5 ;
	public static int attrIndex059 ;
	public static int attrIndex060 = 4 ;
	public static int attrIndex061 = 9 ;
	public static int attrIndex062 = 10 ;
	public static int attrIndex063 = 46 ;
	public static int attrIndex064 = 14 ;
	public static int attrIndex065 = 3 ;
	public static int attrIndex066 = 6 ;
	public static int attrIndex067 ;
	public static int attrIndex068 = 1 ;
	public static int attrIndex069 = 5 ;
	public static int attrIndex070 = 12 ;
	public static int attrIndex071 = 47 ;
	public static int attrIndex072 = 15 ;
	public static int attrIndex073 = 1 ;
	public static int attrIndex074 = 2 ;
	public static int attrIndex075 = 6 ;
	public static int attrIndex076 = 14 ;
	public static int attrIndex077 = 48 ;
	public static int attrIndex078 = 16 ;
	/**
	 * Both this field and the one above are left at the default 0. Applied to the same array, they
	 * therefore select the same entry.
	 */
	public static int attrIndex079 ;
	public static int attrIndex080 ;
	public static int attrIndex081 = 2 ;
	public static int attrIndex082 = 3 ;
	public static int attrIndex083 = 9 ;
	public static int attrIndex084 = 49 ;
	public static int attrIndex085 = 17 ;
	public static int attrIndex086 = 1 ;
	public static int attrIndex087 = 3 ;
	public static int attrIndex088 = 4 ;
	public static int attrIndex089 = 10 ;
	public static int attrIndex090 ;
	public static int attrIndex091 = 50 ;
	public static int attrIndex092 = 18 ;
	public static int attrIndex093 = 2 ;
	public static int attrIndex094 = 4 ;
	public static int attrIndex095 = 51 ;
	public static int attrIndex096 = 19 ;
	public static int attrIndex097 ;
	public static int attrIndex098 = 5 ;
	public static int attrIndex099 = 2 ;
	public static int attrIndex100 ;
	public static int attrIndex101 = 52 ;
	public static int attrIndex102 = 20 ;
	public static int attrIndex103 = 1 ;
	public static int attrIndex104 ;
	public static int attrIndex105 = 6 ;
	public static int attrIndex106 = 3 ;
	public static int attrIndex107 = 1 ;
	public static int attrIndex108 = 53 ;
	public static int attrIndex109 = 21 ;
	public static int attrIndex110 = 3 ;
	public static int attrIndex111 = 1 ;
	public static int attrIndex112 = 7 ;
	public static int attrIndex113 = 4 ;
	/**
	 * Another field with no initializer, so it reads 0 unless some code assigns it. Because the
	 * field is not final, a later assignment changes what every reader of it sees from then on.
	 */
	public static int attrIndex114 ;
	public static int attrIndex115 = 2 ;
	public static int attrIndex116 = 54 ;
	public static int attrIndex117 = 22 ;
	public static int attrIndex118 = 4 ;
	public static int attrIndex119 ;
	public static int attrIndex120 = 8 ;
	public static int attrIndex121 = 5 ;
	public static int attrIndex122 = 3 ;
	public static int attrIndex123 = 55 ;
	public static int attrIndex124 = 23 ;
	public static int attrIndex125 = 5 ;
	public static int attrIndex126 ;
	public static int attrIndex127 = 1 ;
	public static int attrIndex128 = 9 ;
	public static int attrIndex129 = 6 ;
	public static int attrIndex130 ;
	public static int attrIndex131 = 4 ;
	public static int attrIndex132 = 56 ;
	public static int attrIndex133 = 24 ;
	public static int attrIndex134 = 6 ;
	public static int attrIndex135 = 1 ;
	public static int attrIndex136 = 2 ;
	public static int attrIndex137 = 1 ;
	public static int attrIndex138 = 5 ;
	public static int attrIndex139 = 57 ;
	public static int attrIndex140 = 25 ;
	public static int attrIndex141 = 7 ;
	public static int attrIndex142 = 2 ;
	public static int attrIndex143 = 3 ;
	public static int attrIndex144 ;
	public static int attrIndex145 ;
	public static int attrIndex146 = 2 ;
	public static int attrIndex147 = 6 ;
	public static int attrIndex148 = 58 ;
	public static int attrIndex149 = 26 ;
	public static int attrIndex150 = 8 ;
	public static int attrIndex151 = 4 ;
	public static int attrIndex152 = 1 ;
	public static int attrIndex153 = 2 ;
	public static int attrIndex154 = 7 ;
	public static int attrIndex155 = 59 ;
	public static int attrIndex156 = 9 ;
	public static int attrIndex157 = 5 ;
	public static int attrIndex158 = 2 ;
	public static int attrIndex159 = 3 ;
	public static int attrIndex160 ;
	public static int attrIndex161 = 8 ;
	public static int attrIndex162 = 60 ;
	public static int attrIndex163 = 1 ;
	public static int attrIndex164 = 10 ;
	public static int attrIndex165 = 6 ;
	public static int attrIndex166 = 3 ;
	public static int attrIndex167 = 4 ;
	public static int attrIndex168 = 1 ;
	public static int attrIndex169 = 9 ;
	public static int attrIndex170 = 61 ;
	public static int attrIndex171 = 2 ;
	public static int attrIndex172 = 11 ;
	public static int attrIndex173 = 4 ;
	public static int attrIndex174 = 5 ;
	public static int attrIndex175 = 2 ;
	public static int attrIndex176 = 10 ;
	/**
	 * An index of 64 is one of the few here that needs a long array, at least 65 entries. For
	 * example, it fits attrs133 (valid positions 0 to 73) but not attrs102 (0 to 35).
	 */
	public static int attrIndex177 = 64 ;
	public static int attrIndex178 = 3 ;
	public static int attrIndex179 = 12 ;
	public static int attrIndex180 ;
	public static int attrIndex181 = 5 ;
	public static int attrIndex182 = 6 ;
	public static int attrIndex183 = 3 ;
	public static int attrIndex184 = 11 ;
	public static int attrIndex185 = 65 ;
	public static int attrIndex186 = 4 ;
	public static int attrIndex187 = 13 ;
	public static int attrIndex188 = 1 ;
	public static int attrIndex189 = 6 ;
	public static int attrIndex190 = 7 ;
	public static int attrIndex191 = 4 ;
	public static int attrIndex192 = 12 ;
	public static int attrIndex193 = 66 ;
	public static int attrIndex194 = 5 ;
	public static int attrIndex195 = 14 ;
	public static int attrIndex196 = 2 ;
	public static int attrIndex197 = 7 ;
	public static int attrIndex198 = 8 ;
	public static int attrIndex199 = 5 ;
	public static int attrIndex200 = 13 ;
	/**
	 * An index of 67 requires at least 68 entries. attrs067 (76 entries) and attrs133 (74 entries)
	 * both accept it, as does attrs019.
	 */
	public static int attrIndex201 = 67 ;
	public static int attrIndex202 = 6 ;
	public static int attrIndex203 = 15 ;
	public static int attrIndex204 = 3 ;
	public static int attrIndex205 = 11 ;
	public static int attrIndex206 = 9 ;
	public static int attrIndex207 = 6 ;
	public static int attrIndex208 = 14 ;
	public static int attrIndex209 = 68 ;
	public static int attrIndex210 = 7 ;
	public static int attrIndex211 = 16 ;
	public static int attrIndex212 = 4 ;
	public static int attrIndex213 = 12 ;
	public static int attrIndex214 = 10 ;
	public static int attrIndex215 = 7 ;
	public static int attrIndex216 = 15 ;
	public static int attrIndex217 = 69 ;
	public static int attrIndex218 = 8 ;
	public static int attrIndex219 = 17 ;
	public static int attrIndex220 = 5 ;
	public static int attrIndex221 = 11 ;
	public static int attrIndex222 = 8 ;
	public static int attrIndex223 = 16 ;
	public static int attrIndex224 = 70 ;
	public static int attrIndex225 = 9 ;
	public static int attrIndex226 = 18 ;
	public static int attrIndex227 = 6 ;
	public static int attrIndex228 ;
	public static int attrIndex229 = 12 ;
	public static int attrIndex230 = 9 ;
	public static int attrIndex231 = 17 ;
	public static int attrIndex232 = 71 ;
	public static int attrIndex233 = 19 ;
	public static int attrIndex234 = 7 ;
	public static int attrIndex235 = 1 ;
	public static int attrIndex236 ;
	public static int attrIndex237 = 13 ;
	public static int attrIndex238 = 10 ;
	public static int attrIndex239 = 18 ;
	public static int attrIndex240 = 72 ;
	public static int attrIndex241 = 20 ;
	public static int attrIndex242 = 8 ;
	public static int attrIndex243 = 2 ;
	public static int attrIndex244 = 14 ;
	public static int attrIndex245 = 11 ;
	public static int attrIndex246 = 19 ;
	/**
	 * At 73, this is the largest value among the index fields. attrs133 has exactly 74 entries, so
	 * 73 is its last valid position and reads 2130969919 there. One entry fewer in an array this
	 * index is applied to would make the read throw.
	 */
	public static int attrIndex247 = 73 ;
	public static int attrIndex248 = 21 ;
	public static int attrIndex249 = 9 ;
	public static int attrIndex250 = 3 ;
	public static int attrIndex251 ;
	public static int attrIndex252 = 15 ;
	public static int attrIndex253 = 12 ;
	public static int attrIndex254 = 20 ;
	public static int attrIndex255 ;
	public static int attrIndex256 = 22 ;
	public static int attrIndex257 = 10 ;
	public static int attrIndex258 = 4 ;
	public static int attrIndex259 = 1 ;
	public static int attrIndex260 = 16 ;
	public static int attrIndex261 = 13 ;
	public static int attrIndex262 = 21 ;
	public static int attrIndex263 ;
	public static int attrIndex264 = 1 ;
	public static int attrIndex265 = 23 ;
	public static int attrIndex266 ;
	public static int attrIndex267 = 11 ;
	public static int attrIndex268 = 6 ;
	public static int attrIndex269 = 17 ;
	public static int attrIndex270 = 14 ;
	public static int attrIndex271 = 22 ;
	public static int attrIndex272 = 1 ;
	public static int attrIndex273 = 2 ;
	public static int attrIndex274 = 24 ;
	public static int attrIndex275 = 1 ;
	public static int attrIndex276 = 12 ;
	public static int attrIndex277 = 7 ;
	public static int attrIndex278 = 18 ;
	public static int attrIndex279 = 15 ;
	public static int attrIndex280 = 23 ;
	public static int attrIndex281 = 2 ;
	public static int attrIndex282 = 3 ;
	public static int attrIndex283 = 25 ;
	public static int attrIndex284 = 13 ;
	public static int attrIndex285 = 8 ;
	public static int attrIndex286 ;
	public static int attrIndex287 = 19 ;
	public static int attrIndex288 = 16 ;
	public static int attrIndex289 = 24 ;
	public static int attrIndex290 = 4 ;
	public static int attrIndex291 = 26 ;
	public static int attrIndex292 = 14 ;
	public static int attrIndex293 = 9 ;
	public static int attrIndex294 = 20 ;
	public static int attrIndex295 = 17 ;
	public static int attrIndex296 = 25 ;
	public static int attrIndex297 = 5 ;
	public static int attrIndex298 = 27 ;
	public static int attrIndex299 ;
	public static int attrIndex300 = 15 ;
	public static int attrIndex301 = 10 ;
	public static int attrIndex302 = 21 ;
	public static int attrIndex303 = 18 ;
	public static int attrIndex304 = 26 ;
	/**
	 * The small values clustered in this part of the list, mostly 1 to 30, fit many arrays. That
	 * means a mismatched array and index can return a wrong identifier silently instead of
	 * throwing.
	 */
	public static int attrIndex305 ;
	public static int attrIndex306 = 6 ;
	public static int attrIndex307 = 28 ;
	public static int attrIndex308 = 16 ;
	public static int attrIndex309 ;
	public static int attrIndex310 = 22 ;
	public static int attrIndex311 = 19 ;
	public static int attrIndex312 = 27 ;
	public static int attrIndex313 = 1 ;
	public static int attrIndex314 = 7 ;
	public static int attrIndex315 = 29 ;
	public static int attrIndex316 ;
	public static int attrIndex317 = 19 ;
	public static int attrIndex318 = 23 ;
	public static int attrIndex319 = 20 ;
	public static int attrIndex320 = 28 ;
	public static int attrIndex321 = 2 ;
	public static int attrIndex322 = 8 ;
	public static int attrIndex323 = 30 ;
	public static int attrIndex324 = 1 ;
	public static int attrIndex325 = 20 ;
	public static int attrIndex326 = 24 ;
	public static int attrIndex327 = 21 ;
	public static int attrIndex328 = 29 ;
	public static int attrIndex329 = 3 ;
	public static int attrIndex330 = 9 ;
	public static int attrIndex331 = 31 ;
	public static int attrIndex332 = 21 ;
	public static int attrIndex333 ;
	public static int attrIndex334 = 25 ;
	public static int attrIndex335 = 22 ;
	public static int attrIndex336 = 30 ;
	public static int attrIndex337 = 4 ;
	public static int attrIndex338 = 10 ;
	public static int attrIndex339 = 32 ;
	public static int attrIndex340 = 1 ;
	public static int attrIndex341 ;
	public static int attrIndex342 = 26 ;
	public static int attrIndex343 = 23 ;
	public static int attrIndex344 = 31 ;
	public static int attrIndex345 = 5 ;
	public static int attrIndex346 = 11 ;
	public static int attrIndex347 = 33 ;
	public static int attrIndex348 ;
	public static int attrIndex349 = 1 ;
	public static int attrIndex350 = 27 ;
	public static int attrIndex351 = 24 ;
	public static int attrIndex352 = 32 ;
	public static int attrIndex353 = 6 ;
	public static int attrIndex354 ;
	public static int attrIndex355 = 12 ;
	public static int attrIndex356 = 34 ;
	public static int attrIndex357 ;
	public static int attrIndex358 = 1 ;
	public static int attrIndex359 ;
	public static int attrIndex360 = 2 ;
	public static int attrIndex361 = 28 ;
	public static int attrIndex362 = 25 ;
	public static int attrIndex363 = 33 ;
	public static int attrIndex364 = 7 ;
	public static int attrIndex365 = 1 ;
	public static int attrIndex366 = 13 ;
	public static int attrIndex367 = 35 ;
	public static int attrIndex368 = 1 ;
	public static int attrIndex369 = 2 ;
	public static int attrIndex370 = 1 ;
	public static int attrIndex371 = 3 ;
	public static int attrIndex372 = 29 ;
	public static int attrIndex373 = 26 ;
	public static int attrIndex374 = 34 ;
	public static int attrIndex375 = 8 ;
	public static int attrIndex376 = 2 ;
	public static int attrIndex377 = 14 ;
	public static int attrIndex378 = 36 ;
	public static int attrIndex379 = 2 ;
	public static int attrIndex380 = 3 ;
	public static int attrIndex381 = 4 ;
	public static int attrIndex382 = 35 ;
	public static int attrIndex383 = 3 ;
	public static int attrIndex384 = 15 ;
	public static int attrIndex385 = 37 ;
	public static int attrIndex386 = 5 ;
	public static int attrIndex387 ;
	public static int attrIndex388 = 36 ;
	public static int attrIndex389 = 4 ;
	public static int attrIndex390 = 16 ;
	public static int attrIndex391 = 39 ;
	public static int attrIndex392 = 1 ;
	public static int attrIndex393 ;
	public static int attrIndex394 = 6 ;
	public static int attrIndex395 ;
	public static int attrIndex396 = 1 ;
	public static int attrIndex397 = 37 ;
	/**
	 * The last index field. Like the others it is only a position, here 38, and is meaningful only
	 * against an array of at least 39 entries.
	 */
	public static int attrIndex398 = 5 ;
	public static int attrIndex399 = 17 ;
	public static int attrIndex400 = 40 ;
	public static int attrIndex401 = 2 ;
	public static int attrIndex402 = 1 ;
	public static int attrIndex403 = 7 ;
	public static int attrIndex404 = 1 ;
	public static int attrIndex405 = 2 ;
	public static int attrIndex406 = 38 ;

	/**
	 * The attribute arrays begin here. This one has 28 entries, so valid indices run 0 to 27, and
	 * an index of 6 returns 2130968992. Its entries ascend, and inserting, removing or reordering
	 * any of them would shift what every index applied to this array selects.
	 */
	public static int [] attrs001 = {
		2130968688, 2130968696, 2130968697, 2130968989, 2130968990, 2130968991, 2130968992,
		2130968993, 2130968994, 2130969049, 2130969075, 2130969076, 2130969124, 2130969273, 2130969281, 2130969287,
		2130969288, 2130969292, 2130969316, 2130969340, 2130969489, 2130969650, 2130969724, 2130969744, 2130969745,
		2130969912, 2130969916, 2130970055, 2130970069	} ;

	/**
	 * A single entry, so 0 is the only valid index, and any default-0 field reads 16842931 here.
	 * The same value opens attrs044, attrs069 and attrs102, so a match by value alone does not
	 * identify which array it came from.
	 */
	public static int [] attrs002 = {
		16842931	} ;

	/**
	 * One entry, 16843071. That value also opens attrs027 and appears inside attrs039, attrs042,
	 * attrs133 and attrs136, each time at a different position.
	 */
	public static int [] attrs003 = {
		16843071	} ;

	/**
	 * Zero-length array: there is no valid index at all, so reading position 0 throws
	 * ArrayIndexOutOfBoundsException. A loop bounded by its length runs no iterations. The
	 * expression creates its own object, so it is distinct from attrs014 even though both are
	 * empty.
	 */
	public static int [] attrs004 = new int[0] ;

	/**
	 * Six entries, indices 0 to 5. Its first two values match attrs001 at the same positions, but
	 * index 2 reads 2130968885 here and 2130968697 there, and index 3 reads 2130969273 here.
	 */
	public static int [] attrs005 = {
		2130968688, 2130968696, 2130968885, 2130969273, 2130969916, 2130970069	} ;

	public static int [] attrs006 = {
		2130969160, 2130969323	} ;

	/**
	 * Eight entries, indices 0 to 7. Index 0 holds 16842994, and the remaining seven ascend from
	 * 2130968782 to 2130969854.
	 */
	public static int [] attrs007 = {
		16842994, 2130968782, 2130968785, 2130969473, 2130969474, 2130969645, 2130969846,
		2130969854	} ;

	/**
	 * The same six values in the same order as attrs124. Each array initializer creates a separate
	 * object, so writing into one leaves the other unchanged, and the two are not == to each
	 * other.
	 */
	public static int [] attrs008 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533	} ;

	/**
	 * Two entries. 16843161 sits at index 1 here, but at index 0 in attrs010 and as the only entry
	 * of attrs125. Identical values therefore need different indices depending on the array.
	 */
	public static int [] attrs009 = {
		16842960, 16843161	} ;

	public static int [] attrs010 = {
		16843161, 16843849, 16843850, 16843851	} ;

	/**
	 * Nine entries, valid indices 0 to 8. 2130969124 is at index 3.
	 */
	public static int [] attrs011 = {
		16842964, 16843919, 16844096, 2130969124, 2130969161, 2130969462, 2130969463, 2130969464,
		2130969900	} ;

	public static int [] attrs012 = {
		2130969891, 2130969892, 2130969896, 2130969897	} ;

	public static int [] attrs013 = {
		2130969457, 2130969458, 2130969459	} ;

	/**
	 * Also zero-length, so the out-of-bounds rule given for attrs004 applies to every index,
	 * including 0.
	 */
	public static int [] attrs014 = new int[0] ;

	public static int [] attrs015 = {
		16843033, 2130969878, 2130970052, 2130970053	} ;

	public static int [] attrs016 = {
		16843074, 2130970046, 2130970047, 2130970048	} ;

	public static int [] attrs017 = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667	} ;

	/**
	 * Twenty-two entries, indices 0 to 21. The last slot, 21, reads 2130970016, and index 22 would
	 * throw.
	 */
	public static int [] attrs018 = {
		16842804, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130969102,
		2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110, 2130969128, 2130969201,
		2130969240, 2130969249, 2130969372, 2130969466, 2130969961, 2130970016	} ;

	/**
	 * The longest array here, with 127 entries at indices 0 to 126. Index 0 reads 16842839 and
	 * index 126 reads 2130970177. Long runs of consecutive values mean an off-by-one index often
	 * returns a neighbouring identifier rather than failing.
	 */
	public static int [] attrs019 = {
		16842839, 16842926, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
		2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968615, 2130968616,
		2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625,
		2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968640,
		2130968649, 2130968650, 2130968651, 2130968652, 2130968679, 2130968749, 2130968774, 2130968775, 2130968776,
		2130968777, 2130968778, 2130968787, 2130968788, 2130968831, 2130968842, 2130968898, 2130968899, 2130968900,
		2130968902, 2130968903, 2130968904, 2130968905, 2130968930, 2130968932, 2130968954, 2130969005, 2130969072,
		2130969073, 2130969074, 2130969081, 2130969086, 2130969115, 2130969116, 2130969119, 2130969120, 2130969123,
		2130969287, 2130969305, 2130969469, 2130969470, 2130969471, 2130969472, 2130969475, 2130969476, 2130969477,
		2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969679, 2130969680, 2130969681,
		2130969723, 2130969725, 2130969760, 2130969762, 2130969763, 2130969764, 2130969807, 2130969814, 2130969815,
		2130969816, 2130969864, 2130969865, 2130969925, 2130969984, 2130969986, 2130969987, 2130969988, 2130969990,
		2130969991, 2130969992, 2130969993, 2130970004, 2130970005, 2130970074, 2130970075, 2130970078, 2130970079,
		2130970154, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175,
		2130970176, 2130970177	} ;

	/**
	 * Twenty-seven entries, indices 0 to 26. The final pair, 2130970151 and 2130970152, sits at 25
	 * and 26.
	 */
	public static int [] attrs020 = {
		2130968677, 2130968689, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706,
		2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
		2130968717, 2130968718, 2130969289, 2130969290, 2130969371, 2130969556, 2130969561, 2130969657, 2130969659,
		2130970151, 2130970152	} ;

	public static int [] attrs021 = {
		16843065, 2130969278, 2130969317, 2130969322, 2130969588, 2130969835, 2130969837,
		2130970088, 2130970091, 2130970098	} ;

	/**
	 * Seventeen entries, indices 0 to 16. 2130969124 appears here at index 2, but at index 11 in
	 * attrs001, an example of the same identifier needing different positions.
	 */
	public static int [] attrs022 = {
		2130968645, 2130968698, 2130969124, 2130969179, 2130969180, 2130969181, 2130969182,
		2130969183, 2130969184, 2130969185, 2130969282, 2130969566, 2130969649, 2130969671, 2130969673, 2130969674,
		2130969774	} ;

	public static int [] attrs023 = {
		16843072, 2130968974, 2130969334, 2130969822, 2130969830	} ;

	/**
	 * Twenty-four entries, indices 0 to 23. Indices 0 to 4 hold the same values as attrs118, while
	 * index 5 differs (2130968736 here, 2130969019 there). The adjacent pair 2130969822,
	 * 2130969830 sits at 21 and 22.
	 */
	public static int [] attrs024 = {
		16843039, 16843040, 16843840, 2130968698, 2130968735, 2130968736, 2130968737, 2130968738,
		2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130969260, 2130969496, 2130969497, 2130969498,
		2130969671, 2130969673, 2130969674, 2130969678, 2130969822, 2130969830, 2130969834	} ;

	/**
	 * A single entry, so only index 0 is valid.
	 */
	public static int [] attrs025 = {
		2130968655	} ;

	public static int [] attrs026 = {
		2130969753, 2130969833	} ;

	/**
	 * Thirteen entries, indices 0 to 12. The first two, 16843071 and 16843072, also appear as a
	 * consecutive pair inside attrs039 and attrs042.
	 */
	public static int [] attrs027 = {
		16843071, 16843072, 2130968804, 2130968805, 2130968806, 2130968808, 2130968809,
		2130968810, 2130968995, 2130968996, 2130968998, 2130968999, 2130969001	} ;

	/**
	 * Eleven consecutive values, so index i reads 2130968812 + i. For example, index 7 gives
	 * 2130968819. Valid indices stop at 10.
	 */
	public static int [] attrs028 = {
		2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818,
		2130968819, 2130968820, 2130968821, 2130968822	} ;

	public static int [] attrs029 = {
		16843016, 2130968828, 2130968829, 2130968830	} ;

	/**
	 * Forty-two entries, indices 0 to 41. The seven smaller values come first, then the ascending
	 * 2130968834 to 2130970021 run.
	 */
	public static int [] attrs030 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968834,
		2130968835, 2130968839, 2130968840, 2130968843, 2130968844, 2130968845, 2130968847, 2130968848, 2130968849,
		2130968850, 2130968851, 2130968852, 2130968853, 2130968858, 2130968859, 2130968860, 2130968862, 2130968878,
		2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130969145, 2130969279, 2130969293,
		2130969297, 2130969779, 2130969822, 2130969830, 2130969843, 2130970006, 2130970021	} ;

	public static int [] attrs031 = {
		2130968833, 2130968854, 2130968855, 2130968856, 2130969818, 2130969855, 2130969856	} ;

	public static int [] attrs032 = {
		2130969318, 2130969320, 2130969321	} ;

	public static int [] attrs033 = {
		2130968874, 2130968877	} ;

	public static int [] attrs034 = {
		2130968875, 2130969534, 2130969819	} ;

	/**
	 * Twenty-four entries, valid indices 0 to 23. Index 12 reads 2130969178.
	 */
	public static int [] attrs035 = {
		2130968889, 2130968890, 2130968891, 2130969002, 2130969163, 2130969164, 2130969165,
		2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969178, 2130969251, 2130969560, 2130969801,
		2130969803, 2130969901, 2130970055, 2130970057, 2130970058, 2130970065, 2130970068, 2130970073	} ;

	public static int [] attrs036 = {
		2130969387, 2130969388	} ;

	public static int [] attrs037 = {
		16843173, 16843551, 16844359, 2130968656, 2130969367	} ;

	public static int [] attrs038 = {
		16843015, 2130968779, 2130968790, 2130968791	} ;

	/**
	 * Its first thirteen entries equal those of attrs042. At index 13, though, this array reads
	 * 16843551 while attrs042 reads 16843189, so indices from 13 up are not interchangeable
	 * between the two.
	 */
	public static int [] attrs039 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968661, 2130968664,
		2130968730, 2130968731, 2130968732, 2130968826, 2130968984, 2130968985, 2130969100, 2130969220, 2130969221,
		2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
		2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969263, 2130969389,
		2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
		2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
		2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
		2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
		2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
		2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
		2130969450, 2130969461, 2130969639, 2130969640, 2130969687, 2130969698, 2130969716, 2130969748, 2130969749,
		2130969750, 2130970101, 2130970103, 2130970105, 2130970159	} ;

	public static int [] attrs040 = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968730, 2130968731, 2130968732, 2130968826,
		2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968981, 2130968984, 2130968985, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
		2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969263,
		2130969380, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
		2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
		2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
		2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423,
		2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
		2130969433, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
		2130969446, 2130969447, 2130969450, 2130969455, 2130969461	} ;

	public static int [] attrs041 = {
		2130968987, 2130969710	} ;

	public static int [] attrs042 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968661, 2130968664, 2130968730, 2130968731, 2130968732, 2130968826, 2130968980, 2130968984, 2130968985,
		2130969070, 2130969100, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
		2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236,
		2130969237, 2130969238, 2130969263, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
		2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
		2130969404, 2130969405, 2130969406, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
		2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
		2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969431, 2130969432,
		2130969433, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
		2130969446, 2130969447, 2130969450, 2130969461, 2130969639, 2130969640, 2130969687, 2130969698, 2130969716,
		2130969750, 2130970103, 2130970105	} ;

	public static int [] attrs043 = {
		2130969366, 2130969899	} ;

	public static int [] attrs044 = {
		16842931, 2130969384, 2130969385, 2130969386, 2130969435, 2130969448, 2130969449	} ;

	public static int [] attrs045 = {
		2130968676, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
		2130969050, 2130969051, 2130969052, 2130969584	} ;

	public static int [] attrs046 = {
		2130968671, 2130968672, 2130968729, 2130968897, 2130969106, 2130969259, 2130969863,
		2130970027	} ;

	/**
	 * A single entry, 2130969124. The same value is at index 11 of attrs001, index 2 of attrs022
	 * and index 1 of attrs048.
	 */
	public static int [] attrs047 = {
		2130969124	} ;

	public static int [] attrs048 = {
		2130968888, 2130969124, 2130969171, 2130969172, 2130969279, 2130969843, 2130969847	} ;

	public static int [] attrs049 = {
		2130968733, 2130968734	} ;

	public static int [] attrs050 = {
		16842766, 2130968698, 2130968699, 2130968748, 2130969124, 2130969145, 2130969186,
		2130969187, 2130969279, 2130969291, 2130969558, 2130969738, 2130969779, 2130969822, 2130969830, 2130969843,
		2130970143	} ;

	/**
	 * One entry, 2130968733, which is also index 0 of attrs049. An index of 1 is valid there but
	 * throws here.
	 */
	public static int [] attrs051 = {
		2130968733	} ;

	public static int [] attrs052 = {
		2130969351, 2130969467	} ;

	/**
	 * Seven consecutive values, so index i reads 2130969241 + i for i from 0 to 6. Index 4 gives
	 * 2130969245.
	 */
	public static int [] attrs053 = {
		2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247	} ;

	public static int [] attrs054 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969239, 2130969248, 2130969249,
		2130969250, 2130970126	} ;

	public static int [] attrs055 = {
		16843017, 16843264, 2130969253	} ;

	/**
	 * Three entries. attrs057 below drops the middle one, so 16842961 is at index 2 here but at
	 * index 1 there.
	 */
	public static int [] attrs056 = {
		16842755, 16842960, 16842961	} ;

	public static int [] attrs057 = {
		16842755, 16842961	} ;

	/**
	 * Twelve entries, indices 0 to 11. Index 11 reads 16844051.
	 */
	public static int [] attrs058 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051	} ;

	public static int [] attrs059 = {
		16843173, 16844052	} ;

	public static int [] attrs060 = {
		2130968658, 2130968745, 2130968773, 2130969004, 2130969037, 2130969306, 2130969307,
		2130969308, 2130969309, 2130969668, 2130969781, 2130969787, 2130969798, 2130970161	} ;

	public static int [] attrs061 = {
		2130969496, 2130969497, 2130969498, 2130969671, 2130969673, 2130969674, 2130969676,
		2130969678	} ;

	public static int [] attrs062 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130969042, 2130969257, 2130969639, 2130969641, 2130970101, 2130970103,
		2130970105	} ;

	/**
	 * Twenty-one entries, indices 0 to 20. The first sixteen match attrs065 position for position,
	 * but index 16 reads 2130970163 here and 2130970162 there.
	 */
	public static int [] attrs063 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969042, 2130969257, 2130969639, 2130969641, 2130970103, 2130970105, 2130970163, 2130970164,
		2130970165, 2130970166, 2130970167	} ;

	public static int [] attrs064 = {
		2130969042, 2130969100, 2130969257, 2130969364, 2130969641, 2130969687, 2130969693,
		2130969694, 2130969695, 2130969696, 2130969857, 2130970103	} ;

	/**
	 * Same length as attrs063, 21 entries. Its tail runs 2130970162 to 2130970166 instead of
	 * 2130970163 to 2130970167, so indices 16 to 20 each read one lower than in attrs063.
	 */
	public static int [] attrs065 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969042, 2130969257, 2130969639, 2130969641, 2130970103, 2130970105, 2130970162, 2130970163,
		2130970164, 2130970165, 2130970166	} ;

	public static int [] attrs066 = {
		2130969257, 2130969641, 2130969642, 2130969643, 2130969660, 2130969662, 2130969663,
		2130970107, 2130970108, 2130970109, 2130970156, 2130970157, 2130970158	} ;

	/**
	 * Seventy-six entries, indices 0 to 75. Index 0 is 16842948, as in attrs039, attrs040 and
	 * attrs042.
	 */
	public static int [] attrs067 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968730, 2130968731, 2130968732, 2130968826, 2130968984, 2130968985, 2130969263, 2130969389, 2130969390,
		2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
		2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
		2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
		2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969424, 2130969425, 2130969426, 2130969427,
		2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969436, 2130969437,
		2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969450, 2130969461,
		2130969557, 2130969563, 2130969587, 2130969591	} ;

	public static int [] attrs068 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130969076, 2130969084, 2130969564,
		2130969841	} ;

	public static int [] attrs069 = {
		16842931, 16842996, 16842997, 16843137	} ;

	public static int [] attrs070 = {
		2130969315, 2130969319, 2130970097	} ;

	public static int [] attrs071 = {
		16843436, 16843437	} ;

	public static int [] attrs072 = {
		2130968691, 2130968692, 2130968693, 2130968694, 2130968698	} ;

	/**
	 * Six consecutive values, so index i reads 2130969506 + i, from 0 to 5.
	 */
	public static int [] attrs073 = {
		2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511	} ;

	public static int [] attrs074 = {
		16843296, 16843916, 2130969114, 2130969850, 2130969851, 2130969852, 2130969853	} ;

	/**
	 * Twenty-two entries, indices 0 to 21. Indices 1 to 4 hold 16843191 to 16843194, the same
	 * values attrs078 keeps at indices 0 to 3.
	 */
	public static int [] attrs075 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968698, 2130968699,
		2130969025, 2130969124, 2130969292, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969779,
		2130969822, 2130969830, 2130969904, 2130969905, 2130970072	} ;

	public static int [] attrs076 = {
		16842766, 2130968832, 2130969818, 2130969856	} ;

	public static int [] attrs077 = {
		16843277, 2130968698, 2130969058, 2130969059, 2130969060, 2130969061, 2130969655,
		2130969761, 2130970183, 2130970184, 2130970185	} ;

	public static int [] attrs078 = {
		16843191, 16843192, 16843193, 16843194, 2130969332, 2130969344, 2130969345, 2130969352,
		2130969353, 2130969360	} ;

	public static int [] attrs079 = {
		16843237, 2130968807, 2130968834, 2130968836, 2130968837, 2130968838, 2130968839,
		2130969779, 2130969822, 2130969830, 2130969893, 2130969904, 2130969905	} ;

	/**
	 * Eleven entries, indices 0 to 10. The last, 2130970145, is also the sole entry of attrs128
	 * and index 1 of attrs083.
	 */
	public static int [] attrs080 = {
		16843015, 2130968779, 2130968781, 2130968783, 2130968784, 2130968790, 2130968823,
		2130968841, 2130969148, 2130969155, 2130970145	} ;

	public static int [] attrs081 = {
		2130969894, 2130969895	} ;

	public static int [] attrs082 = {
		2130969077, 2130969082, 2130969083, 2130969085, 2130969373	} ;

	public static int [] attrs083 = {
		2130968790, 2130970145	} ;

	/**
	 * Two entries. This same adjacent pair appears inside many other arrays, for example at
	 * indices 21 and 22 of attrs024.
	 */
	public static int [] attrs084 = {
		2130969822, 2130969830	} ;

	public static int [] attrs085 = {
		2130970031, 2130970032, 2130970033, 2130970034, 2130970092, 2130970093, 2130970094	} ;

	/**
	 * Three entries that differ from attrs087 only at index 0 (16843958 here, 16842804 there).
	 * Indices 1 and 2 read the same values in both.
	 */
	public static int [] attrs086 = {
		16843958, 16844159, 2130969466	} ;

	public static int [] attrs087 = {
		16842804, 16844159, 2130969466	} ;

	public static int [] attrs088 = {
		2130968698, 2130968876, 2130969365	} ;

	public static int [] attrs089 = {
		2130969490, 2130969492, 2130969649, 2130969913, 2130970056	} ;

	public static int [] attrs090 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232	} ;

	/**
	 * Twenty-three entries, indices 0 to 22. Index 22 reads 2130970081.
	 */
	public static int [] attrs091 = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968614, 2130968634, 2130968636, 2130968657, 2130968988,
		2130969298, 2130969299, 2130969658, 2130969836, 2130970081	} ;

	public static int [] attrs092 = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969736,
		2130969906	} ;

	/**
	 * Six consecutive values, so index i reads 2130969592 + i for i from 0 to 5.
	 */
	public static int [] attrs093 = {
		2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597	} ;

	public static int [] attrs094 = {
		2130968661, 2130968664, 2130969100, 2130969638, 2130969640, 2130969687, 2130969748,
		2130969749, 2130969750, 2130970103	} ;

	public static int [] attrs095 = {
		2130969661, 2130969664	} ;

	public static int [] attrs096 = {
		2130968668, 2130969039, 2130969380, 2130969599, 2130969639, 2130969844	} ;

	public static int [] attrs097 = {
		2130969062, 2130969381	} ;

	/**
	 * Three consecutive values, 2130969958 to 2130969960, at indices 0 to 2.
	 */
	public static int [] attrs098 = {
		2130969958, 2130969959, 2130969960	} ;

	public static int [] attrs099 = {
		16843093, 16843097, 16843173, 2130969495, 2130969822	} ;

	public static int [] attrs100 = {
		2130968638, 2130968698, 2130969124, 2130969330, 2130969331, 2130969336, 2130969337,
		2130969341, 2130969342, 2130969343, 2130969357, 2130969358, 2130969359, 2130969360, 2130969370, 2130969565	} ;

	public static int [] attrs101 = {
		2130969272, 2130969339, 2130969567, 2130969671, 2130969676, 2130969678, 2130969822,
		2130969830	} ;

	/**
	 * Thirty-six entries, indices 0 to 35. Index 0 is 16842931, and index 35 is 2130970082.
	 */
	public static int [] attrs102 = {
		16842931, 16842964, 16842973, 16843039, 2130968751, 2130969082, 2130969083, 2130969112,
		2130969124, 2130969272, 2130969331, 2130969333, 2130969335, 2130969336, 2130969337, 2130969338, 2130969343,
		2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969356, 2130969358,
		2130969360, 2130969362, 2130969565, 2130969822, 2130969830, 2130969907, 2130969908, 2130969909, 2130969910,
		2130970082	} ;

	public static int [] attrs103 = {
		2130968873, 2130969956	} ;

	/**
	 * Nineteen entries, indices 0 to 18.
	 */
	public static int [] attrs104 = {
		2130968678, 2130969096, 2130969098, 2130969099, 2130969465, 2130969553, 2130969562,
		2130969644, 2130969653, 2130969666, 2130969780, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877,
		2130970084, 2130970085, 2130970086	} ;

	public static int [] attrs105 = {
		16843126, 16843465, 2130969667	} ;

	public static int [] attrs106 = {
		2130969890	} ;

	public static int [] attrs107 = {
		16842972, 16843551, 2130969423, 2130969639, 2130970159	} ;

	public static int [] attrs108 = {
		2130969534	} ;

	public static int [] attrs109 = {
		2130969589, 2130970150	} ;

	public static int [] attrs110 = {
		2130969670, 2130969677	} ;

	public static int [] attrs111 = {
		16842948, 16842987, 16842993, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
		2130969382, 2130969778, 2130969862, 2130969879	} ;

	public static int [] attrs112 = {
		2130969324	} ;

	public static int [] attrs113 = {
		2130968740	} ;

	public static int [] attrs114 = {
		16842804, 16843087, 16843088, 2130968698, 2130969063, 2130969066, 2130969124, 2130969252,
		2130969280, 2130969649, 2130969904, 2130969905, 2130970054	} ;

	/**
	 * Twenty-nine entries, indices 0 to 28. Index 28 reads 2130970160.
	 */
	public static int [] attrs115 = {
		16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968662,
		2130968663, 2130968680, 2130968687, 2130968698, 2130968878, 2130968973, 2130969065, 2130969261, 2130969272,
		2130969280, 2130969300, 2130969379, 2130969751, 2130969752, 2130969804, 2130969805, 2130969806, 2130969911,
		2130969920, 2130970144, 2130970160	} ;

	public static int [] attrs116 = {
		2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969026, 2130969027,
		2130969028, 2130969029, 2130969030	} ;

	public static int [] attrs117 = {
		2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
		2130969822, 2130969830, 2130969904, 2130969905	} ;

	public static int [] attrs118 = {
		16843039, 16843040, 16843840, 2130968698, 2130968735, 2130969019, 2130969822, 2130969830	} ;

	/**
	 * Thirty entries, indices 0 to 29. The last three, 2130970095 to 2130970097, are consecutive.
	 */
	public static int [] attrs119 = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969270, 2130969271, 2130969368,
		2130969369, 2130969590, 2130970028, 2130970029, 2130970030, 2130970035, 2130970036, 2130970037, 2130970041,
		2130970042, 2130970043, 2130970044, 2130970045, 2130970049, 2130970050, 2130970051, 2130970088, 2130970089,
		2130970090, 2130970095, 2130970096, 2130970097	} ;

	public static int [] attrs120 = {
		2130969859, 2130969860, 2130969861	} ;

	public static int [] attrs121 = {
		16843039, 2130968635, 2130968665, 2130968695, 2130968698, 2130968699, 2130969124,
		2130969554, 2130969822, 2130969830	} ;

	public static int [] attrs122 = {
		16842930, 16843126, 16843131, 16843362, 2130969724	} ;

	public static int [] attrs123 = {
		16842960, 2130968986	} ;

	/**
	 * The same values as attrs008, so any index from 0 to 5 reads the same number from either
	 * array. They stay two separate objects all the same.
	 */
	public static int [] attrs124 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533	} ;

	public static int [] attrs125 = {
		16843161	} ;

	public static int [] attrs126 = {
		2130969067	} ;

	public static int [] attrs127 = {
		16843044, 16843045, 16843074, 2130969845, 2130969872, 2130969923, 2130969924, 2130969926,
		2130970038, 2130970039, 2130970040, 2130970087, 2130970099, 2130970100	} ;

	public static int [] attrs128 = {
		2130970145	} ;

	public static int [] attrs129 = {
		16842754, 16842994, 16843087	} ;

	/**
	 * Twenty-seven entries. Indices 0 to 21 are consecutive, so index i reads 2130969927 + i
	 * there. After that the run skips values, and index 22 reads 2130969950 rather than
	 * 2130969949.
	 */
	public static int [] attrs130 = {
		2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933,
		2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942,
		2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969950, 2130969951, 2130969953,
		2130969954, 2130969955	} ;

	public static int [] attrs131 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969240, 2130969249, 2130969961, 2130970016	} ;

	public static int [] attrs132 = {
		2130970011	} ;

	/**
	 * Seventy-four entries, indices 0 to 73. Index 0 is 16842766, and index 73 is 2130969919.
	 */
	public static int [] attrs133 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968760,
		2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769,
		2130968770, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969040, 2130969041,
		2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969149,
		2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969156, 2130969157, 2130969162, 2130969274,
		2130969275, 2130969276, 2130969277, 2130969283, 2130969284, 2130969285, 2130969286, 2130969682, 2130969683,
		2130969684, 2130969685, 2130969686, 2130969707, 2130969708, 2130969709, 2130969733, 2130969734, 2130969735,
		2130969822, 2130969830, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888,
		2130969917, 2130969918, 2130969919	} ;

	public static int [] attrs134 = {
		16842804, 2130969143, 2130969144	} ;

	/**
	 * Thirty entries, indices 0 to 29. Index 29 reads 2130970067.
	 */
	public static int [] attrs135 = {
		16842927, 16843072, 2130968780, 2130968886, 2130968887, 2130968989, 2130968990,
		2130968991, 2130968992, 2130968993, 2130968994, 2130969489, 2130969491, 2130969555, 2130969565, 2130969647,
		2130969648, 2130969724, 2130969912, 2130969914, 2130969915, 2130970055, 2130970059, 2130970060, 2130970061,
		2130970062, 2130970063, 2130970064, 2130970066, 2130970067	} ;

	public static int [] attrs136 = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968698,
		2130969842	} ;

	/**
	 * Twelve entries. Indices 0 to 8 hold the consecutive values 16843552 to 16843560, so index i
	 * reads 16843552 + i there, followed by 16843770, 16843840 and 2130970101.
	 */
	public static int [] attrs137 = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130970101	} ;

	public static int [] attrs138 = {
		16842960, 2130968686, 2130968982, 2130968983, 2130969117, 2130969381, 2130969636,
		2130969687, 2130969880, 2130970102, 2130970104	} ;

	public static int [] attrs139 = {
		2130968986, 2130969770, 2130969771, 2130969772, 2130969773	} ;

	public static int [] attrs140 = {
		16842752, 16842970, 2130969672, 2130969675, 2130970026	} ;

	public static int [] attrs141 = {
		16842964, 2130968698, 2130968699	} ;

	/**
	 * A single entry, 16842948. That value opens attrs039, attrs040, attrs042, attrs067 and
	 * attrs111, and sits at index 1 of attrs068.
	 */
	public static int [] attrs142 = {
		16842948	} ;

	/**
	 * The last array, with three entries. Its index 0, 16842960, is also index 0 of attrs009,
	 * attrs123 and attrs138, and index 1 of attrs039.
	 */
	public static int [] attrs143 = {
		16842960, 16842994, 16842995	} ;

}
