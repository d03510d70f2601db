/*
 * Holds only constants: int positions in the ATTR_ fields and int id arrays in the STYLEABLE_
 * fields, with no methods and no state beyond static field setup. Every ATTR_ value lies from 0 to
 * 64, and the arrays hold from 1 to 65 elements, so each ATTR_ value can serve as a zero-based
 * position into at least one array. A position means something only together with an array,
 * because the same slot number holds a different id in each array. Nothing in the code records
 * which ATTR_ constant goes with which STYLEABLE_ array, so that pairing has to be kept wherever
 * the two are combined.
 */
package app.resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class StyleableAttrs {
    
    /**
     * Each ATTR_ value is a zero-based position, so it is valid for an array only when it is below
     * that array's length; for example, 30 fits STYLEABLE_6 (42 elements) and STYLEABLE_37 (65
     * elements) but no other array here. These are static final ints with constant initializers,
     * so Java copies their values into the classes that use them at compile time, and a change
     * here takes effect in those classes only after they are recompiled.
     */
    public static final int ATTR_1 = 30;
    public static final int ATTR_2 = 1;
    public static final int ATTR_3 = 15;
    /**
     * Many constants share a value (ATTR_4, ATTR_7 and ATTR_15 are all 0). Equal values give the
     * same slot number, not the same id: slot 0 holds 16842964 in STYLEABLE_1 but 2130903713 in
     * STYLEABLE_2.
     */
    public static final int ATTR_4 = 0;
    public static final int ATTR_5 = 20;
    public static final int ATTR_6 = 29;
    public static final int ATTR_7 = 0;
    public static final int ATTR_8 = 31;
    public static final int ATTR_9 = 16;
    public static final int ATTR_10 = 1;
    public static final int ATTR_11 = 21;
    public static final int ATTR_12 = 30;
    public static final int ATTR_13 = 1;
    public static final int ATTR_14 = 32;
    public static final int ATTR_15 = 0;
    public static final int ATTR_16 = 19;
    public static final int ATTR_17 = 2;
    public static final int ATTR_18 = 22;
    public static final int ATTR_19 = 31;
    public static final int ATTR_20 = 2;
    public static final int ATTR_21 = 33;
    public static final int ATTR_22 = 1;
    public static final int ATTR_23 = 20;
    public static final int ATTR_24 = 23;
    public static final int ATTR_25 = 32;
    public static final int ATTR_26 = 3;
    public static final int ATTR_27 = 34;
    public static final int ATTR_28 = 0;
    public static final int ATTR_29 = 24;
    public static final int ATTR_30 = 33;
    public static final int ATTR_31 = 4;
    public static final int ATTR_32 = 35;
    public static final int ATTR_33 = 0;
    public static final int ATTR_34 = 0;
    public static final int ATTR_35 = 1;
    public static final int ATTR_36 = 25;
    public static final int ATTR_37 = 34;
    public static final int ATTR_38 = 5;
    public static final int ATTR_39 = 36;
    public static final int ATTR_40 = 1;
    public static final int ATTR_41 = 1;
    public static final int ATTR_42 = 2;
    public static final int ATTR_43 = 35;
    public static final int ATTR_44 = 6;
    public static final int ATTR_45 = 37;
    public static final int ATTR_46 = 2;
    public static final int ATTR_47 = 2;
    public static final int ATTR_48 = 0;
    public static final int ATTR_49 = 36;
    public static final int ATTR_50 = 7;
    public static final int ATTR_51 = 39;
    public static final int ATTR_52 = 3;
    public static final int ATTR_53 = 0;
    public static final int ATTR_54 = 1;
    public static final int ATTR_55 = 37;
    public static final int ATTR_56 = 8;
    public static final int ATTR_57 = 40;
    public static final int ATTR_58 = 4;
    public static final int ATTR_59 = 1;
    public static final int ATTR_60 = 2;
    public static final int ATTR_61 = 38;
    public static final int ATTR_62 = 9;
    public static final int ATTR_63 = 41;
    public static final int ATTR_64 = 5;
    public static final int ATTR_65 = 2;
    public static final int ATTR_66 = 0;
    public static final int ATTR_67 = 3;
    public static final int ATTR_68 = 39;
    public static final int ATTR_69 = 10;
    public static final int ATTR_70 = 6;
    public static final int ATTR_71 = 3;
    public static final int ATTR_72 = 4;
    public static final int ATTR_73 = 40;
    public static final int ATTR_74 = 11;
    public static final int ATTR_75 = 0;
    public static final int ATTR_76 = 7;
    public static final int ATTR_77 = 4;
    public static final int ATTR_78 = 0;
    public static final int ATTR_79 = 5;
    public static final int ATTR_80 = 41;
    public static final int ATTR_81 = 12;
    public static final int ATTR_82 = 1;
    public static final int ATTR_83 = 8;
    public static final int ATTR_84 = 6;
    public static final int ATTR_85 = 1;
    public static final int ATTR_86 = 6;
    /**
     * This is the first value in the list above 41. STYLEABLE_6 ends at position 41, so from 42
     * upward only the 65-element STYLEABLE_37 has a slot this high.
     */
    public static final int ATTR_87 = 42;
    public static final int ATTR_88 = 13;
    public static final int ATTR_89 = 2;
    public static final int ATTR_90 = 9;
    public static final int ATTR_91 = 7;
    public static final int ATTR_92 = 2;
    public static final int ATTR_93 = 7;
    public static final int ATTR_94 = 43;
    public static final int ATTR_95 = 14;
    public static final int ATTR_96 = 3;
    public static final int ATTR_97 = 10;
    public static final int ATTR_98 = 8;
    public static final int ATTR_99 = 3;
    public static final int ATTR_100 = 8;
    public static final int ATTR_101 = 44;
    public static final int ATTR_102 = 15;
    public static final int ATTR_103 = 4;
    public static final int ATTR_104 = 11;
    public static final int ATTR_105 = 9;
    public static final int ATTR_106 = 4;
    public static final int ATTR_107 = 9;
    public static final int ATTR_108 = 45;
    public static final int ATTR_109 = 16;
    public static final int ATTR_110 = 5;
    public static final int ATTR_111 = 12;
    public static final int ATTR_112 = 5;
    public static final int ATTR_113 = 10;
    public static final int ATTR_114 = 46;
    public static final int ATTR_115 = 17;
    public static final int ATTR_116 = 6;
    public static final int ATTR_117 = 15;
    /**
     * The values do not climb steadily down the list: ATTR_117 is 15 and ATTR_118 drops back to 0.
     * Declaration order alone therefore does not show which array a constant is meant to index.
     */
    public static final int ATTR_118 = 0;
    public static final int ATTR_119 = 6;
    public static final int ATTR_120 = 12;
    public static final int ATTR_121 = 47;
    public static final int ATTR_122 = 16;
    public static final int ATTR_123 = 1;
    public static final int ATTR_124 = 7;
    public static final int ATTR_125 = 14;
    public static final int ATTR_126 = 48;
    public static final int ATTR_127 = 3;
    public static final int ATTR_128 = 0;
    public static final int ATTR_129 = 2;
    public static final int ATTR_130 = 8;
    public static final int ATTR_131 = 49;
    public static final int ATTR_132 = 1;
    public static final int ATTR_133 = 0;
    public static final int ATTR_134 = 3;
    public static final int ATTR_135 = 9;
    public static final int ATTR_136 = 0;
    public static final int ATTR_137 = 50;
    public static final int ATTR_138 = 0;
    public static final int ATTR_139 = 4;
    public static final int ATTR_140 = 51;
    public static final int ATTR_141 = 1;
    public static final int ATTR_142 = 0;
    public static final int ATTR_143 = 0;
    public static final int ATTR_144 = 5;
    public static final int ATTR_145 = 0;
    public static final int ATTR_146 = 0;
    public static final int ATTR_147 = 52;
    public static final int ATTR_148 = 2;
    public static final int ATTR_149 = 1;
    public static final int ATTR_150 = 1;
    public static final int ATTR_151 = 6;
    public static final int ATTR_152 = 1;
    public static final int ATTR_153 = 1;
    public static final int ATTR_154 = 53;
    public static final int ATTR_155 = 3;
    public static final int ATTR_156 = 2;
    public static final int ATTR_157 = 7;
    public static final int ATTR_158 = 2;
    public static final int ATTR_159 = 2;
    public static final int ATTR_160 = 54;
    public static final int ATTR_161 = 4;
    public static final int ATTR_162 = 0;
    public static final int ATTR_163 = 8;
    public static final int ATTR_164 = 3;
    public static final int ATTR_165 = 3;
    /**
     * 57 can only be read from STYLEABLE_37, where position 57 holds 2130903998. Positions 55 and
     * 56 there hold 2130903958 and 2130903961.
     */
    public static final int ATTR_166 = 57;
    public static final int ATTR_167 = 0;
    public static final int ATTR_168 = 5;
    public static final int ATTR_169 = 0;
    public static final int ATTR_170 = 1;
    public static final int ATTR_171 = 9;
    public static final int ATTR_172 = 4;
    public static final int ATTR_173 = 4;
    public static final int ATTR_174 = 58;
    public static final int ATTR_175 = 1;
    public static final int ATTR_176 = 6;
    public static final int ATTR_177 = 1;
    public static final int ATTR_178 = 2;
    public static final int ATTR_179 = 5;
    public static final int ATTR_180 = 5;
    public static final int ATTR_181 = 59;
    public static final int ATTR_182 = 2;
    public static final int ATTR_183 = 7;
    public static final int ATTR_184 = 2;
    public static final int ATTR_185 = 0;
    public static final int ATTR_186 = 6;
    public static final int ATTR_187 = 6;
    public static final int ATTR_188 = 60;
    public static final int ATTR_189 = 3;
    public static final int ATTR_190 = 8;
    public static final int ATTR_191 = 3;
    public static final int ATTR_192 = 0;
    public static final int ATTR_193 = 1;
    public static final int ATTR_194 = 7;
    public static final int ATTR_195 = 7;
    public static final int ATTR_196 = 61;
    public static final int ATTR_197 = 4;
    public static final int ATTR_198 = 9;
    public static final int ATTR_199 = 4;
    public static final int ATTR_200 = 1;
    public static final int ATTR_201 = 2;
    public static final int ATTR_202 = 8;
    public static final int ATTR_203 = 62;
    public static final int ATTR_204 = 5;
    public static final int ATTR_205 = 10;
    public static final int ATTR_206 = 5;
    public static final int ATTR_207 = 2;
    public static final int ATTR_208 = 3;
    public static final int ATTR_209 = 0;
    public static final int ATTR_210 = 9;
    public static final int ATTR_211 = 63;
    public static final int ATTR_212 = 6;
    public static final int ATTR_213 = 11;
    public static final int ATTR_214 = 6;
    public static final int ATTR_215 = 3;
    public static final int ATTR_216 = 4;
    public static final int ATTR_217 = 1;
    public static final int ATTR_218 = 10;
    /**
     * 64 is the largest ATTR_ value and is exactly the last position of the 65-element
     * STYLEABLE_37, which holds 2130904027. Any value of 65 or more would throw
     * ArrayIndexOutOfBoundsException on every array in this class.
     */
    public static final int ATTR_219 = 64;
    public static final int ATTR_220 = 7;
    public static final int ATTR_221 = 12;
    public static final int ATTR_222 = 7;
    public static final int ATTR_223 = 5;
    public static final int ATTR_224 = 2;
    public static final int ATTR_225 = 11;
    public static final int ATTR_226 = 13;
    public static final int ATTR_227 = 8;
    public static final int ATTR_228 = 0;
    public static final int ATTR_229 = 6;
    public static final int ATTR_230 = 3;
    public static final int ATTR_231 = 12;
    public static final int ATTR_232 = 0;
    public static final int ATTR_233 = 0;
    public static final int ATTR_234 = 14;
    public static final int ATTR_235 = 9;
    public static final int ATTR_236 = 10;
    public static final int ATTR_237 = 4;
    public static final int ATTR_238 = 13;
    public static final int ATTR_239 = 1;
    public static final int ATTR_240 = 1;
    public static final int ATTR_241 = 15;
    public static final int ATTR_242 = 10;
    public static final int ATTR_243 = 0;
    public static final int ATTR_244 = 11;
    public static final int ATTR_245 = 5;
    public static final int ATTR_246 = 14;
    public static final int ATTR_247 = 2;
    public static final int ATTR_248 = 2;
    public static final int ATTR_249 = 16;
    public static final int ATTR_250 = 11;
    public static final int ATTR_251 = 1;
    public static final int ATTR_252 = 6;
    public static final int ATTR_253 = 15;
    public static final int ATTR_254 = 17;
    public static final int ATTR_255 = 12;
    public static final int ATTR_256 = 2;
    public static final int ATTR_257 = 0;
    public static final int ATTR_258 = 7;
    public static final int ATTR_259 = 16;
    public static final int ATTR_260 = 0;
    public static final int ATTR_261 = 18;
    public static final int ATTR_262 = 13;
    public static final int ATTR_263 = 3;
    public static final int ATTR_264 = 1;
    public static final int ATTR_265 = 8;
    public static final int ATTR_266 = 17;
    public static final int ATTR_267 = 1;
    public static final int ATTR_268 = 19;
    public static final int ATTR_269 = 14;
    public static final int ATTR_270 = 4;
    public static final int ATTR_271 = 9;
    public static final int ATTR_272 = 18;
    public static final int ATTR_273 = 2;
    public static final int ATTR_274 = 20;
    public static final int ATTR_275 = 15;
    public static final int ATTR_276 = 5;
    public static final int ATTR_277 = 0;
    public static final int ATTR_278 = 10;
    public static final int ATTR_279 = 19;
    public static final int ATTR_280 = 3;
    public static final int ATTR_281 = 21;
    public static final int ATTR_282 = 16;
    public static final int ATTR_283 = 6;
    public static final int ATTR_284 = 1;
    public static final int ATTR_285 = 11;
    public static final int ATTR_286 = 20;
    public static final int ATTR_287 = 4;
    public static final int ATTR_288 = 22;
    public static final int ATTR_289 = 17;
    public static final int ATTR_290 = 7;
    public static final int ATTR_291 = 12;
    public static final int ATTR_292 = 21;
    public static final int ATTR_293 = 5;
    public static final int ATTR_294 = 23;
    public static final int ATTR_295 = 18;
    public static final int ATTR_296 = 8;
    public static final int ATTR_297 = 0;
    public static final int ATTR_298 = 13;
    public static final int ATTR_299 = 22;
    public static final int ATTR_300 = 6;
    public static final int ATTR_301 = 24;
    public static final int ATTR_302 = 19;
    public static final int ATTR_303 = 9;
    public static final int ATTR_304 = 1;
    public static final int ATTR_305 = 14;
    public static final int ATTR_306 = 23;
    public static final int ATTR_307 = 7;
    public static final int ATTR_308 = 25;
    public static final int ATTR_309 = 20;
    public static final int ATTR_310 = 10;
    public static final int ATTR_311 = 15;
    public static final int ATTR_312 = 24;
    public static final int ATTR_313 = 8;
    public static final int ATTR_314 = 26;
    public static final int ATTR_315 = 21;
    public static final int ATTR_316 = 11;
    public static final int ATTR_317 = 0;
    public static final int ATTR_318 = 16;
    public static final int ATTR_319 = 25;
    public static final int ATTR_320 = 9;
    public static final int ATTR_321 = 27;
    public static final int ATTR_322 = 22;
    public static final int ATTR_323 = 12;
    public static final int ATTR_324 = 1;
    public static final int ATTR_325 = 17;
    public static final int ATTR_326 = 26;
    public static final int ATTR_327 = 10;
    public static final int ATTR_328 = 28;
    public static final int ATTR_329 = 13;
    public static final int ATTR_330 = 2;
    public static final int ATTR_331 = 18;
    public static final int ATTR_332 = 27;
    public static final int ATTR_333 = 11;
    public static final int ATTR_334 = 29;
    public static final int ATTR_335 = 0;
    public static final int ATTR_336 = 14;
    public static final int ATTR_337 = 19;
    /**
     * An index of 28 needs an array with at least 29 elements, and only STYLEABLE_6 and
     * STYLEABLE_37 are that long.
     */
    public static final int ATTR_338 = 28;
    /**
     * Each STYLEABLE_ array lists its ids in ascending numeric order, so values in the 1684… range
     * always come before those in the 2130… range. Because of this, Arrays.binarySearch can find
     * an id's position in any of them, and an edit that breaks the order would make such a search
     * unreliable. final fixes only the reference, not the elements: a write to an element is seen
     * by every reader, because they all share the one array. This array has 8 elements, positions
     * 0 to 7, from 16842964 at 0 to 2130904010 at 7.
     */
    public static final int[] STYLEABLE_1 = {16842964, 16843919, 16844096, 2130903438, 2130903467, 2130903717, 2130903718, 2130904010};
    /**
     * Three consecutive ids, so position p holds 2130903713 + p for p from 0 to 2.
     */
    public static final int[] STYLEABLE_2 = {2130903713, 2130903714, 2130903715};
    public static final int[] STYLEABLE_3 = {2130903112, 2130903122, 2130903123, 2130903125, 2130903126, 2130903127, 2130903564, 2130903565, 2130903784, 2130903848, 2130904220, 2130904221};
    /**
     * 19 elements. 2130903958 sits at position 17 here but at 37 in STYLEABLE_6 and 0 in
     * STYLEABLE_26, so an index taken from one array must not be reused on another.
     */
    public static final int[] STYLEABLE_4 = {16843039, 16843040, 16843840, 2130903120, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903140, 2130903141, 2130903142, 2130903543, 2130903862, 2130903864, 2130903865, 2130903868, 2130903958, 2130903961};
    public static final int[] STYLEABLE_5 = {16843071, 16843072, 2130903186, 2130903187, 2130903188, 2130903190, 2130903191, 2130903192, 2130903338, 2130903339, 2130903341, 2130903342, 2130903344};
    /**
     * 42 elements, positions 0 to 41, with the seven lower-range ids in positions 0 to 6 and
     * 2130903212 at 7. 2130903958 and 2130903961 sit at 37 and 38, and the last id, 2130904133, is
     * at 41.
     */
    public static final int[] STYLEABLE_6 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903212, 2130903213, 2130903216, 2130903217, 2130903219, 2130903220, 2130903221, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903234, 2130903235, 2130903236, 2130903238, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903456, 2130903555, 2130903568, 2130903573, 2130903934, 2130903958, 2130903961, 2130903970, 2130904118, 2130904133};
    public static final int[] STYLEABLE_7 = {2130903211, 2130903230, 2130903231, 2130903232, 2130903955, 2130903977, 2130903979};
    public static final int[] STYLEABLE_8 = {2130903251, 2130903254};
    public static final int[] STYLEABLE_9 = {2130903252, 2130903772, 2130903956};
    /**
     * 23 elements, all in the upper range, from 2130903266 at position 0 to 2130904173 at 22.
     */
    public static final int[] STYLEABLE_10 = {2130903266, 2130903267, 2130903268, 2130903345, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903483, 2130903538, 2130903787, 2130903941, 2130903943, 2130904011, 2130904159, 2130904161, 2130904162, 2130904169, 2130904173};
    public static final int[] STYLEABLE_11 = {2130903651, 2130903652};
    public static final int[] STYLEABLE_12 = {2130903132, 2130903133};
    /**
     * 17 elements; the single lower-range id 16842766 is at position 0, so every 2130… id here
     * starts from position 1.
     */
    public static final int[] STYLEABLE_13 = {16842766, 2130903120, 2130903121, 2130903146, 2130903438, 2130903456, 2130903489, 2130903490, 2130903555, 2130903566, 2130903786, 2130903909, 2130903934, 2130903958, 2130903961, 2130903970, 2130904215};
    /**
     * A single element, so 0 is the only valid position. Its id, 2130903132, is also position 0 of
     * STYLEABLE_12.
     */
    public static final int[] STYLEABLE_14 = {2130903132};
    public static final int[] STYLEABLE_15 = {2130903621, 2130903721};
    public static final int[] STYLEABLE_16 = {16843017, 16843264, 2130903539};
    public static final int[] STYLEABLE_17 = {2130903113, 2130903114, 2130903115, 2130903116};
    /**
     * One element; any index other than 0 is out of range.
     */
    public static final int[] STYLEABLE_18 = {16843296};
    /**
     * 21 elements: six lower-range ids at positions 0 to 5, then upper-range ids from position 6
     * (2130903120) to 20 (2130904013).
     */
    public static final int[] STYLEABLE_19 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903120, 2130903121, 2130903355, 2130903438, 2130903567, 2130903569, 2130903570, 2130903571, 2130903574, 2130903575, 2130903934, 2130903958, 2130903961, 2130904012, 2130904013};
    public static final int[] STYLEABLE_20 = {2130903210, 2130903955, 2130903979};
    public static final int[] STYLEABLE_21 = {16843277, 2130903383, 2130903384, 2130903385, 2130903386, 2130903845, 2130903920, 2130904247, 2130904248, 2130904249};
    public static final int[] STYLEABLE_22 = {16843191, 16843192, 16843193, 16843194, 2130903602, 2130903614, 2130903615, 2130903622, 2130903623, 2130903627};
    public static final int[] STYLEABLE_23 = {16843237, 2130903189, 2130903212, 2130903214, 2130903215, 2130903216, 2130903934, 2130903958, 2130903961, 2130904006, 2130904012, 2130904013};
    /**
     * STYLEABLE_24 and STYLEABLE_25 hold the same two ids but are separate array objects. ==
     * between them is false while Arrays.equals is true, and a write into one does not change the
     * other.
     */
    public static final int[] STYLEABLE_24 = {2130903177, 2130904216};
    public static final int[] STYLEABLE_25 = {2130903177, 2130904216};
    /**
     * Holds only the two ids that also sit at positions 17 and 18 of STYLEABLE_4 and 37 and 38 of
     * STYLEABLE_6; here they are positions 0 and 1.
     */
    public static final int[] STYLEABLE_26 = {2130903958, 2130903961};
    public static final int[] STYLEABLE_27 = {16843958, 16844159, 2130903720};
    public static final int[] STYLEABLE_28 = {16842804, 16844159, 2130903720};
    public static final int[] STYLEABLE_29 = {2130903838, 2130904021, 2130904160};
    public static final int[] STYLEABLE_30 = {2130903772};
    public static final int[] STYLEABLE_31 = {2130903139};
    /**
     * Ten elements. The ids run consecutively from 2130903350 except that 2130903355 is absent, so
     * from position 5 onward the id is 2130903351 + position, not 2130903350 + position.
     */
    public static final int[] STYLEABLE_32 = {2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360};
    public static final int[] STYLEABLE_33 = {16843039, 2130903077, 2130903096, 2130903117, 2130903120, 2130903121, 2130903438, 2130903782};
    /**
     * 26 elements. Positions 0 to 21 hold consecutive ids, so id = 2130904041 + position for that
     * part, for example position 21 holds 2130904062. Because 2130904063 and 2130904065 are
     * absent, that rule fails from position 22 on: position 22 holds 2130904064 and position 25
     * holds 2130904068.
     */
    public static final int[] STYLEABLE_34 = {2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047, 2130904048, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904064, 2130904066, 2130904067, 2130904068};
    /**
     * 16 elements: twelve lower-range ids at positions 0 to 11, then four upper-range ids at 12 to
     * 15.
     */
    public static final int[] STYLEABLE_35 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903527, 2130903536, 2130904073, 2130904128};
    public static final int[] STYLEABLE_36 = {2130904123};
    /**
     * The longest array, 65 elements at positions 0 to 64. The five lower-range ids fill 0 to 4,
     * and 2130903153 is at 5. 2130903958 and 2130903961 are at 55 and 56, 2130903998 is at 57, and
     * the last id, 2130904027, is at 64. Positions 42 to 64 exist only in this array.
     */
    public static final int[] STYLEABLE_37 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903468, 2130903550, 2130903551, 2130903552, 2130903553, 2130903558, 2130903559, 2130903560, 2130903561, 2130903872, 2130903873, 2130903874, 2130903875, 2130903876, 2130903886, 2130903887, 2130903888, 2130903905, 2130903906, 2130903907, 2130903958, 2130903961, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904025, 2130904026, 2130904027};
    /**
     * Three elements; 16842804 at position 0 precedes the two upper-range ids at 1 and 2, which
     * keeps the ascending order.
     */
    public static final int[] STYLEABLE_38 = {16842804, 2130903454, 2130903455};
}
