/*
 * Runs one fixed, straight-line boolean circuit over the numbered words of a BitSliceState that is
 * handed in at construction and kept in a final field. The circuit uses only AND, OR, XOR and
 * AND-NOT. Every operator is bitwise, so bit k of each result depends only on bit k of its
 * operands, and each bit position of the words carries its own independent copy of the circuit.
 * Many words are scratch registers that are overwritten and reused, while others are updated with
 * ^= to fold a computed value into what they already hold. The result of a call is the state left
 * behind, which anything holding the same BitSliceState sees once permute returns.
 */
package com.google.android.gms.internal;

/**
 * Implements BlockTransform by running the whole network on the BitSliceState it was built with,
 * so two instances sharing one state object act on the same words.
 */
final class BitslicePermutation implements BlockTransform {
  /**
   * Holds the reference passed to the constructor. The field is final, so the object stays fixed
   * for the instance's life, but its words change on every permute call.
   */
  final BitSliceState state;
  
  /**
   * Stores the given state without copying or checking it; with null, construction succeeds and
   * permute then throws NullPointerException at its first field access.
   */
  BitslicePermutation(BitSliceState state) {
    this.state = state;
  }
  
  // Evaluates a fixed bitsliced boolean network over the shared state words; the arguments are not read.
  @Override
  public void permute(byte[] input, byte[] output) {
    // word120 is read here while it still holds its value from before the call; it is overwritten
    // a few steps later, so moving those assignments above this one changes the result. With the
    // next step this gives word160 = word120 ^ word160 ^ word25, for example 1100 ^ 1010 ^ 0110 =
    // 0000 in the low bits.
    this.state.word160 = this.state.word120 ^ this.state.word160;
    this.state.word160 ^= this.state.word25;
    this.state.word148 ^= this.state.word160;
    // word121 must be masked and combined with the incoming word150 here, before word150 is
    // replaced just below by word1 ^ word55.
    this.state.word121 &= this.state.word25;
    this.state.word121 ^= this.state.word150;
    this.state.word150 = this.state.word1 ^ this.state.word55;
    this.state.word160 = this.state.word150 ^ this.state.word39;
    // (word39 | word150) ^ word150 clears every OR bit that came from word150, leaving word39 AND
    // NOT word150: with word39 = 1010 and word150 = 0110 the OR is 1110 and the XOR gives 1000.
    // The same OR is rebuilt two steps later because word120 is consumed by word73 in between.
    this.state.word120 = this.state.word39 | this.state.word150;
    this.state.word120 ^= this.state.word150;
    this.state.word73 ^= this.state.word120;
    this.state.word120 = this.state.word39 | this.state.word150;
    // x ^ 0xFFFFFFFF flips every bit: the literal is the int -1, which also widens to all ones if
    // the words are long. So a & (b ^ 0xFFFFFFFF) throughout this method is a AND NOT b.
    this.state.word120 &= (this.state.word63 ^ 0xFFFFFFFF);
    this.state.word120 ^= this.state.word155;
    this.state.word145 ^= this.state.word120;
    // word120 is reused as scratch for a third chain; its previous value has already been folded
    // into word145, so overwriting it here drops nothing that is read later.
    this.state.word120 = this.state.word1 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word120 ^= this.state.word55;
    this.state.word120 |= this.state.word63;
    this.state.word120 ^= this.state.word138;
    this.state.word120 |= this.state.word47;
    this.state.word120 ^= this.state.word73;
    // word73 is free to reuse because its value was consumed by word120 just above. The result is
    // folded into word99 and from there into word26, and the two steps after that read the updated
    // word26.
    this.state.word73 = this.state.word1 ^ this.state.word17;
    this.state.word73 &= this.state.word25;
    this.state.word73 ^= this.state.word147;
    // Instead of masking in place, this complements the running word73 and keeps only the bits
    // where word63 is set, so word73 becomes word63 AND NOT its previous value.
    this.state.word73 = this.state.word63 & (this.state.word73 ^ 0xFFFFFFFF);
    this.state.word73 ^= this.state.word121;
    this.state.word99 ^= this.state.word73;
    this.state.word26 ^= this.state.word99;
    // Both derived values read the word26 updated just above, so the XOR into word26 has to stay
    // before them. word99 becomes word26 AND NOT word42, and word73 becomes word42 OR word26.
    this.state.word99 = this.state.word26 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word73 = this.state.word42 | this.state.word26;
    // word147 = word55 AND word1 is read by the word138, word135 and word91 chains before it is
    // reshaped, so it must be formed before them and left alone in between.
    this.state.word147 = this.state.word55 & this.state.word1;
    this.state.word138 = this.state.word147 & this.state.word63;
    this.state.word138 ^= this.state.word141;
    this.state.word138 &= (this.state.word47 ^ 0xFFFFFFFF);
    this.state.word135 ^= this.state.word147;
    this.state.word70 ^= this.state.word135;
    this.state.word70 |= this.state.word47;
    this.state.word135 = this.state.word147 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word135 ^= this.state.word150;
    this.state.word135 |= this.state.word63;
    this.state.word135 ^= this.state.word160;
    this.state.word85 ^= this.state.word135;
    // word85 becomes ((word85 ^ word135) OR word31) ^ word72 and is folded into word58; the two
    // masks right after it then read the new word58.
    this.state.word85 |= this.state.word31;
    this.state.word85 ^= this.state.word72;
    this.state.word58 ^= this.state.word85;
    this.state.word85 = this.state.word42 & (this.state.word58 ^ 0xFFFFFFFF);
    // word72 is overwritten after its old value was last read in the chain above; it receives one
    // more XOR term later before it is used again.
    this.state.word72 = this.state.word26 & (this.state.word58 ^ 0xFFFFFFFF);
    this.state.word135 = this.state.word39 | this.state.word147;
    this.state.word135 ^= this.state.word91;
    // (word147 AND NOT word39) ^ word147 keeps exactly the word147 bits that word39 also has, so
    // word91 ends as word147 AND word39: with word147 = 1100 and word39 = 1010 the masked value is
    // 0100, and XOR with 1100 gives 1000.
    this.state.word91 = this.state.word147 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word91 ^= this.state.word147;
    this.state.word150 = this.state.word91 & (this.state.word63 ^ 0xFFFFFFFF);
    this.state.word150 ^= this.state.word89;
    this.state.word138 ^= this.state.word150;
    this.state.word138 |= this.state.word31;
    this.state.word138 ^= this.state.word120;
    this.state.word60 ^= this.state.word138;
    // A group of values is built here from word60, word6, word38 and word14, and many of them are
    // finished later by ORing in word30. word60 has just been updated and is not written again in
    // this method.
    this.state.word138 = this.state.word6 & this.state.word60;
    this.state.word120 = this.state.word6 & (this.state.word60 ^ 0xFFFFFFFF);
    this.state.word120 &= this.state.word14;
    this.state.word120 ^= this.state.word60;
    this.state.word111 ^= this.state.word60;
    this.state.word150 = this.state.word60 & (this.state.word38 ^ 0xFFFFFFFF);
    // word89 and word150 get the same value, word6 AND (word60 AND NOT word38). Keeping two copies
    // lets word150 be reshaped in place over the next steps while word89 keeps the unmodified
    // value until it is ORed with word30.
    this.state.word89 = this.state.word6 & this.state.word150;
    this.state.word150 = this.state.word6 & this.state.word150;
    this.state.word150 ^= this.state.word60;
    this.state.word161 ^= this.state.word150;
    this.state.word150 &= (this.state.word14 ^ 0xFFFFFFFF);
    this.state.word150 ^= this.state.word60;
    // word141 = word38 AND NOT word60 mirrors the mask used for word150. The next steps take word6
    // AND it first into word155 and then into word141 itself, so word155 must read it first.
    this.state.word141 = this.state.word38 & (this.state.word60 ^ 0xFFFFFFFF);
    this.state.word155 = this.state.word6 & this.state.word141;
    this.state.word155 ^= this.state.word141;
    this.state.word155 &= (this.state.word14 ^ 0xFFFFFFFF);
    this.state.word141 = this.state.word6 & this.state.word141;
    // Replaces word141 with word14 AND NOT (word6 AND word141) and folds in word111. word111 is
    // read here before it is replaced by word38 OR word60.
    this.state.word141 = this.state.word14 & (this.state.word141 ^ 0xFFFFFFFF);
    this.state.word141 ^= this.state.word111;
    this.state.word111 = this.state.word38 | this.state.word60;
    this.state.word106 = this.state.word6 & (this.state.word111 ^ 0xFFFFFFFF);
    this.state.word138 ^= this.state.word111;
    this.state.word138 = this.state.word14 & (this.state.word138 ^ 0xFFFFFFFF);
    // (word38 | word60) AND NOT word60 reduces to word38 AND NOT word60, the same bits as the
    // word141 mask above: for word38 = 1100 and word60 = 1010 the OR is 1110 and the mask leaves
    // 0100.
    this.state.word132 = this.state.word111 & (this.state.word60 ^ 0xFFFFFFFF);
    this.state.word132 = this.state.word6 & (this.state.word132 ^ 0xFFFFFFFF);
    this.state.word132 ^= this.state.word111;
    // word111 now holds word38 AND word60. word97, word108, word92 and word136 read it below, and
    // it stays unchanged until its own update against word30.
    this.state.word111 = this.state.word38 & this.state.word60;
    this.state.word97 = this.state.word111 ^ this.state.word6;
    this.state.word97 |= this.state.word14;
    // word60 AND NOT (word38 AND word60) reduces to word60 AND NOT word38. word110 and then
    // word108 itself are derived from it with NOT word6.
    this.state.word108 = this.state.word60 & (this.state.word111 ^ 0xFFFFFFFF);
    this.state.word110 = this.state.word6 & (this.state.word108 ^ 0xFFFFFFFF);
    this.state.word66 = this.state.word110 & this.state.word14;
    this.state.word110 |= this.state.word14;
    this.state.word110 ^= this.state.word159;
    // word108 is replaced by word6 AND NOT word108, the same product word110 took above. word110
    // has to read it first, and the two then continue with different terms.
    this.state.word108 = this.state.word6 & (this.state.word108 ^ 0xFFFFFFFF);
    this.state.word108 ^= this.state.word111;
    this.state.word97 ^= this.state.word108;
    this.state.word92 ^= this.state.word111;
    this.state.word92 &= this.state.word14;
    this.state.word92 ^= this.state.word159;
    // word159 is read as a term of word110 and word92 above before being replaced here by word38 ^
    // word60. The XOR with word6 that follows turns it into the three-way parity word38 ^ word60 ^
    // word6, which is folded into word66.
    this.state.word159 = this.state.word38 ^ this.state.word60;
    this.state.word136 = this.state.word6 & (this.state.word159 ^ 0xFFFFFFFF);
    this.state.word136 ^= this.state.word111;
    this.state.word138 ^= this.state.word136;
    this.state.word159 ^= this.state.word6;
    this.state.word66 ^= this.state.word159;
    // word157 collects word91 (then word147 AND word39), is widened by word47, mixed with word109,
    // masked by NOT word31 and combined with word145 before going into word10. word109 is read
    // here before it is reassigned further down.
    this.state.word157 ^= this.state.word91;
    this.state.word157 |= this.state.word47;
    this.state.word157 ^= this.state.word109;
    this.state.word157 &= (this.state.word31 ^ 0xFFFFFFFF);
    this.state.word157 ^= this.state.word145;
    this.state.word10 ^= this.state.word157;
    // word147 still holds word55 AND word1, so word55 AND NOT word147 gives word55 AND NOT word1.
    // Those bits are ORed with word39 and mixed with word154 before word154 is replaced.
    this.state.word147 = this.state.word55 & (this.state.word147 ^ 0xFFFFFFFF);
    this.state.word147 |= this.state.word39;
    this.state.word147 ^= this.state.word154;
    this.state.word154 = this.state.word63 & (this.state.word147 ^ 0xFFFFFFFF);
    this.state.word154 ^= this.state.word160;
    this.state.word64 ^= this.state.word154;
    // word147 is masked in place only after word154 has taken word63 AND NOT word147, since both
    // branches need the unmasked value.
    this.state.word147 &= (this.state.word63 ^ 0xFFFFFFFF);
    this.state.word147 ^= this.state.word135;
    this.state.word70 ^= this.state.word147;
    this.state.word70 &= (this.state.word31 ^ 0xFFFFFFFF);
    this.state.word70 ^= this.state.word64;
    this.state.word8 ^= this.state.word70;
    // A second group comes from word8 and word32: word70 and word145 = word8 AND NOT word32,
    // word64, word154 and word157 = word8 AND word32, and word147 and word135 = word64 AND NOT
    // word24. Each copy feeds its own chain and is later changed in place, so the same expression
    // is stored more than once.
    this.state.word70 = this.state.word8 & (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word64 = this.state.word8 & this.state.word32;
    this.state.word147 = this.state.word64 & (this.state.word24 ^ 0xFFFFFFFF);
    this.state.word135 = this.state.word64 & (this.state.word24 ^ 0xFFFFFFFF);
    this.state.word154 = this.state.word8 & this.state.word32;
    this.state.word160 = this.state.word8 & (this.state.word32 ^ 0xFFFFFFFF);
    // (word8 AND NOT word32) ^ word32 equals word8 OR word32: where word32 is 1 the masked part is
    // 0 and the XOR gives 1, and elsewhere the result is word8.
    this.state.word160 ^= this.state.word32;
    this.state.word157 = this.state.word8 & this.state.word32;
    this.state.word145 = this.state.word8 & (this.state.word32 ^ 0xFFFFFFFF);
    // word109 is reused as scratch here; its old value was last read in the word157 chain above.
    this.state.word109 = this.state.word9 & (this.state.word1 ^ 0xFFFFFFFF);
    this.state.word126 ^= this.state.word109;
    this.state.word126 &= (this.state.word63 ^ 0xFFFFFFFF);
    this.state.word126 ^= this.state.word121;
    this.state.word151 ^= this.state.word126;
    this.state.word30 ^= this.state.word151;
    // Several values prepared before word30 was updated are finished here by ORing in the new
    // word30 and mixing in another term. These steps depend on the XOR into word30 just above.
    this.state.word89 |= this.state.word30;
    this.state.word89 ^= this.state.word120;
    this.state.word132 |= this.state.word30;
    this.state.word132 ^= this.state.word108;
    this.state.word155 |= this.state.word30;
    this.state.word155 ^= this.state.word97;
    this.state.word143 ^= this.state.word30;
    // word0, word30 and word54 now drive a large set of masks. word97 = word0 OR word30 and
    // word108 = word97 AND NOT word30 = word0 AND NOT word30: with word0 = 1100 and word30 = 1010
    // these are 1110 and 0100.
    this.state.word97 = this.state.word0 | this.state.word30;
    this.state.word108 = this.state.word97 & (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word120 = this.state.word54 & (this.state.word108 ^ 0xFFFFFFFF);
    this.state.word120 ^= this.state.word0;
    // (word54 AND NOT word97) ^ word97 is word54 OR word97, that is word54 OR word0 OR word30.
    // word126 gets the bare mask word54 AND NOT word97 without the XOR.
    this.state.word151 = this.state.word54 & (this.state.word97 ^ 0xFFFFFFFF);
    this.state.word151 ^= this.state.word97;
    this.state.word126 = this.state.word54 & (this.state.word97 ^ 0xFFFFFFFF);
    // word121 = word0 AND word30. word91, word159 and word136 each start from word54 AND word121,
    // and only word91 and word136 get another XOR here, so word159 keeps the plain product for
    // later.
    this.state.word121 = this.state.word0 & this.state.word30;
    this.state.word91 = this.state.word54 & this.state.word121;
    this.state.word91 ^= this.state.word0;
    this.state.word159 = this.state.word54 & this.state.word121;
    this.state.word136 = this.state.word54 & this.state.word121;
    this.state.word136 ^= this.state.word30;
    this.state.word81 = this.state.word0 & (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word126 ^= this.state.word81;
    // word119, word87, word96, word163 and finally word81 itself all start from word54 AND word81,
    // with word81 = word0 AND NOT word30. word77 reads the unmasked word81, and the in-place
    // overwrite of word81 comes last so every earlier reader sees the unmasked value.
    this.state.word119 = this.state.word54 & this.state.word81;
    this.state.word77 = this.state.word81 ^ this.state.word54;
    this.state.word87 = this.state.word54 & this.state.word81;
    this.state.word87 ^= this.state.word30;
    this.state.word96 = this.state.word54 & this.state.word81;
    this.state.word163 = this.state.word54 & this.state.word81;
    this.state.word163 ^= this.state.word121;
    this.state.word81 = this.state.word54 & this.state.word81;
    // word111 still holds word38 AND word60. It is now masked by NOT word30 and mixed with
    // word106, which is read here before word106 is replaced by word54 AND word30.
    this.state.word111 = this.state.word111 & (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word111 ^= this.state.word106;
    this.state.word106 = this.state.word54 & this.state.word30;
    this.state.word106 ^= this.state.word121;
    // word164 = word30 AND NOT word0 is XORed into word119 before being narrowed to word54 AND
    // word164, so word119 gets the unmasked term and word164 the masked one.
    this.state.word164 = this.state.word30 & (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word119 ^= this.state.word164;
    this.state.word164 = this.state.word54 & this.state.word164;
    this.state.word138 |= this.state.word30;
    this.state.word138 ^= this.state.word141;
    // word141 is free to reuse: its last value was consumed by word138 in the step just before.
    this.state.word141 = this.state.word54 & this.state.word30;
    this.state.word141 ^= this.state.word0;
    this.state.word161 &= (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word161 ^= this.state.word92;
    this.state.word110 &= (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word110 ^= this.state.word66;
    // word66 becomes word0 ^ word30 after its earlier value was consumed by word110. word92,
    // word164 and word96 read this parity before word66 is reshaped into (word54 AND NOT word66) ^
    // word0.
    this.state.word66 = this.state.word0 ^ this.state.word30;
    this.state.word92 = this.state.word54 & (this.state.word66 ^ 0xFFFFFFFF);
    this.state.word164 ^= this.state.word66;
    this.state.word96 ^= this.state.word66;
    this.state.word66 = this.state.word54 & (this.state.word66 ^ 0xFFFFFFFF);
    this.state.word66 ^= this.state.word0;
    this.state.word150 &= (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word150 ^= this.state.word83;
    // word67 and word122 are updated in turn. word95 is then masked by NOT word33 and mixed with
    // word13 before going into word40, and word13 is overwritten only after being read here.
    this.state.word67 ^= this.state.word109;
    this.state.word122 ^= this.state.word67;
    this.state.word95 ^= this.state.word122;
    this.state.word95 = this.state.word33 & (this.state.word95 ^ 0xFFFFFFFF);
    this.state.word95 ^= this.state.word13;
    this.state.word40 ^= this.state.word95;
    // word95 and word13 both get word24 AND NOT word40, and word122 and word67 both get word40 OR
    // word24. Each pair splits into two chains that are changed separately in the word2 group
    // further down.
    this.state.word95 = this.state.word24 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word13 = this.state.word24 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word122 = this.state.word40 | this.state.word24;
    this.state.word67 = this.state.word40 | this.state.word24;
    // (word17 OR word1) ^ word1 gives word17 AND NOT word1: for word17 = 0110 and word1 = 0011 the
    // OR is 0111 and the XOR leaves 0100.
    this.state.word109 = this.state.word17 | this.state.word1;
    this.state.word109 ^= this.state.word1;
    this.state.word109 &= this.state.word25;
    this.state.word109 ^= this.state.word156;
    this.state.word90 ^= this.state.word109;
    this.state.word90 = this.state.word33 & (this.state.word90 ^ 0xFFFFFFFF);
    this.state.word90 ^= this.state.word148;
    this.state.word12 ^= this.state.word90;
    // This chain leads into word37, which then gates many following steps that compute word37 AND
    // x or word37 AND NOT x and mix in another word. word37 is not written again, so all of those
    // see the same gate.
    this.state.word104 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word104 ^= this.state.word139;
    this.state.word80 ^= this.state.word104;
    this.state.word80 |= this.state.word56;
    this.state.word80 ^= this.state.word124;
    this.state.word37 ^= this.state.word80;
    // word18 is read here with its value from before the call. It is replaced two steps later by
    // word37 AND word75, so the order of these two assignments matters.
    this.state.word68 &= this.state.word37;
    this.state.word68 ^= this.state.word18;
    this.state.word68 |= this.state.word61;
    // word75 is read here and again, in the same form, when word75 itself is overwritten further
    // down; both reads need the original word75.
    this.state.word18 = this.state.word37 & this.state.word75;
    this.state.word18 ^= this.state.word65;
    this.state.word18 |= this.state.word130;
    this.state.word140 &= this.state.word37;
    this.state.word140 ^= this.state.word94;
    // word78 becomes word37 AND NOT its own prior value, then XOR word128; most gated steps in
    // this stretch follow the same in-place pattern.
    this.state.word78 = this.state.word37 & (this.state.word78 ^ 0xFFFFFFFF);
    this.state.word78 ^= this.state.word128;
    this.state.word74 &= this.state.word37;
    this.state.word74 ^= this.state.word76;
    this.state.word74 |= this.state.word61;
    // word118 is read here as a mask before it is itself gated further down, so both uses see the
    // value it had on entry to the method.
    this.state.word76 = this.state.word37 & (this.state.word118 ^ 0xFFFFFFFF);
    this.state.word76 ^= this.state.word79;
    this.state.word18 ^= this.state.word76;
    this.state.word75 = this.state.word37 & this.state.word75;
    this.state.word75 ^= this.state.word144;
    this.state.word75 |= this.state.word130;
    this.state.word125 = this.state.word37 & this.state.word125;
    this.state.word125 ^= this.state.word71;
    this.state.word125 &= (this.state.word61 ^ 0xFFFFFFFF);
    this.state.word84 = this.state.word37 & (this.state.word84 ^ 0xFFFFFFFF);
    this.state.word84 ^= this.state.word69;
    this.state.word68 ^= this.state.word84;
    this.state.word16 ^= this.state.word68;
    // With word16 updated, a third group combines word8, word16, word32, word24 and word0. word68
    // = word32 AND word16 is read by word157, word84, word69 and word128 before word68 is
    // overwritten with word16 OR word32.
    this.state.word68 = this.state.word32 & this.state.word16;
    this.state.word157 ^= this.state.word68;
    this.state.word157 |= this.state.word24;
    // word32 AND NOT (word32 AND word16) is word32 AND NOT word16. Complementing it against word8
    // and XORing word68 back in finishes word84.
    this.state.word84 = this.state.word32 & (this.state.word68 ^ 0xFFFFFFFF);
    this.state.word84 = this.state.word8 & (this.state.word84 ^ 0xFFFFFFFF);
    this.state.word84 ^= this.state.word68;
    this.state.word69 = this.state.word8 & this.state.word68;
    this.state.word71 = this.state.word8 & this.state.word16;
    // word144 takes word71 AND NOT word24 before word71 is widened in place with OR word24; both
    // versions are needed.
    this.state.word144 = this.state.word71 & (this.state.word24 ^ 0xFFFFFFFF);
    this.state.word144 ^= this.state.word160;
    this.state.word71 |= this.state.word24;
    // word76 = (word32 AND NOT word16) ^ word8 is read by word135 and, several steps on, by
    // word145.
    this.state.word76 = this.state.word32 & (this.state.word16 ^ 0xFFFFFFFF);
    this.state.word76 ^= this.state.word8;
    this.state.word135 ^= this.state.word76;
    this.state.word135 &= (this.state.word0 ^ 0xFFFFFFFF);
    // word79 = word16 AND NOT word32 is read by word128, word154 and word144 before it is ORed
    // with word24 in place.
    this.state.word79 = this.state.word16 & (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word128 = this.state.word8 & this.state.word79;
    this.state.word128 ^= this.state.word68;
    this.state.word128 |= this.state.word24;
    this.state.word128 ^= this.state.word84;
    this.state.word154 ^= this.state.word79;
    // word154 is used twice from the same value, first as the masked copy that becomes word84 and
    // then complemented against word24 in place, so the copy has to be taken first.
    this.state.word84 = this.state.word154 & (this.state.word24 ^ 0xFFFFFFFF);
    this.state.word84 ^= this.state.word70;
    this.state.word84 &= (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word84 ^= this.state.word144;
    this.state.word154 = this.state.word24 & (this.state.word154 ^ 0xFFFFFFFF);
    this.state.word154 ^= this.state.word70;
    this.state.word154 |= this.state.word0;
    this.state.word144 = this.state.word79 & (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word79 |= this.state.word24;
    this.state.word68 = this.state.word16 | this.state.word32;
    this.state.word94 = this.state.word68 ^ this.state.word8;
    this.state.word157 ^= this.state.word94;
    // word94 = (word16 OR word32) AND NOT word32 reduces to word16 AND NOT word32: for word16 =
    // 1100 and word32 = 0110 the OR is 1110 and the mask leaves 1000.
    this.state.word94 = this.state.word68 & (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word145 ^= this.state.word94;
    // word65 copies word145 OR word24 before word145 gets the same OR in place, and the two then
    // continue with different terms.
    this.state.word65 = this.state.word145 | this.state.word24;
    this.state.word65 ^= this.state.word64;
    this.state.word65 &= (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word145 |= this.state.word24;
    this.state.word145 ^= this.state.word76;
    this.state.word154 ^= this.state.word145;
    this.state.word145 = this.state.word8 & (this.state.word68 ^ 0xFFFFFFFF);
    this.state.word145 ^= this.state.word68;
    this.state.word145 = this.state.word24 & (this.state.word145 ^ 0xFFFFFFFF);
    this.state.word145 ^= this.state.word160;
    this.state.word144 ^= this.state.word145;
    // word145 = word16 ^ word32 is a shared parity term. word71, word147 and word69 each XOR it
    // with the value they already hold.
    this.state.word145 = this.state.word16 ^ this.state.word32;
    this.state.word160 = this.state.word8 & this.state.word145;
    this.state.word160 ^= this.state.word94;
    this.state.word79 ^= this.state.word160;
    this.state.word79 &= (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word79 ^= this.state.word128;
    this.state.word71 ^= this.state.word145;
    this.state.word135 ^= this.state.word71;
    // word147 still holds word64 AND NOT word24. XOR word145, OR word0 and XOR word157 finish it,
    // so word157 must already include its word94 term.
    this.state.word147 = this.state.word145 ^ this.state.word147;
    this.state.word147 |= this.state.word0;
    this.state.word147 ^= this.state.word157;
    this.state.word69 = this.state.word145 ^ this.state.word69;
    this.state.word69 &= this.state.word24;
    this.state.word69 ^= this.state.word70;
    this.state.word65 ^= this.state.word69;
    // The remaining word37-gated terms are finished here. word131, word133, word114 and word142
    // are read with their current values and are each reassigned only later.
    this.state.word115 = this.state.word37 & this.state.word115;
    this.state.word115 ^= this.state.word131;
    this.state.word75 ^= this.state.word115;
    this.state.word118 = this.state.word37 & (this.state.word118 ^ 0xFFFFFFFF);
    this.state.word118 ^= this.state.word133;
    this.state.word118 |= this.state.word130;
    this.state.word107 = this.state.word37 & (this.state.word107 ^ 0xFFFFFFFF);
    this.state.word107 ^= this.state.word114;
    this.state.word107 &= (this.state.word61 ^ 0xFFFFFFFF);
    this.state.word107 ^= this.state.word78;
    // word22 gates the next four results: word111, word89, word132 and word161 are each finished
    // as word22 AND x or word22 AND NOT x and folded into word29, word33, word51 and word55 in
    // turn.
    this.state.word22 ^= this.state.word107;
    this.state.word111 = this.state.word22 & (this.state.word111 ^ 0xFFFFFFFF);
    this.state.word111 ^= this.state.word110;
    this.state.word29 ^= this.state.word111;
    this.state.word89 &= this.state.word22;
    this.state.word89 ^= this.state.word150;
    this.state.word33 ^= this.state.word89;
    this.state.word132 = this.state.word22 & (this.state.word132 ^ 0xFFFFFFFF);
    this.state.word132 ^= this.state.word138;
    this.state.word51 ^= this.state.word132;
    this.state.word161 = this.state.word22 & (this.state.word161 ^ 0xFFFFFFFF);
    this.state.word161 ^= this.state.word155;
    this.state.word55 ^= this.state.word161;
    this.state.word117 = this.state.word37 & (this.state.word117 ^ 0xFFFFFFFF);
    this.state.word117 ^= this.state.word142;
    this.state.word118 ^= this.state.word117;
    // word59 AND word118 uses the word118 just extended by word117. word118 is widened with word59
    // only much later, after word62 and the values that depend on it are done.
    this.state.word117 = this.state.word59 & this.state.word118;
    this.state.word117 ^= this.state.word75;
    this.state.word62 ^= this.state.word117;
    // word62 has just been updated and now gates many values prepared from word0, word30 and
    // word54. Each of them must be read after the XOR into word62 and before its own later
    // overwrite.
    this.state.word117 = this.state.word163 & (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word117 ^= this.state.word66;
    // word38 AND NOT x recurs in this stretch. Here it turns the word163 and word66 mix into the
    // term word117 keeps until word106 is XORed in further down.
    this.state.word117 = this.state.word38 & (this.state.word117 ^ 0xFFFFFFFF);
    this.state.word66 = this.state.word120 & (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word66 ^= this.state.word136;
    this.state.word97 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word97 ^= this.state.word91;
    this.state.word97 = this.state.word38 & (this.state.word97 ^ 0xFFFFFFFF);
    this.state.word87 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word87 ^= this.state.word120;
    this.state.word91 = this.state.word62 & (this.state.word119 ^ 0xFFFFFFFF);
    this.state.word91 ^= this.state.word121;
    this.state.word151 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word151 ^= this.state.word30;
    // word97 collects word151 and is then widened with word46. word151 is reused right after for a
    // value built from word120 and word163, so the XOR into word97 has to come first.
    this.state.word97 ^= this.state.word151;
    this.state.word97 |= this.state.word46;
    this.state.word151 = this.state.word120 & (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word151 ^= this.state.word163;
    this.state.word151 = this.state.word38 & this.state.word151;
    this.state.word141 |= this.state.word62;
    this.state.word141 ^= this.state.word77;
    this.state.word151 ^= this.state.word141;
    this.state.word97 ^= this.state.word151;
    this.state.word11 ^= this.state.word97;
    // word65 is finished from its own earlier value and word154, then folded into word31. The
    // values that follow all read the updated word31 together with word55.
    this.state.word65 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word65 ^= this.state.word154;
    this.state.word31 ^= this.state.word65;
    // From word31 and word55: word65 = OR, word97 and word77 = word31 AND NOT word55, word151 =
    // AND, word136 = XOR, and word141 and word142 = word55 AND NOT word31. For word31 = 1100 and
    // word55 = 1010 these give 1110, 0100, 1000, 0110 and 0010.
    this.state.word65 = this.state.word31 | this.state.word55;
    this.state.word97 = this.state.word65 & (this.state.word55 ^ 0xFFFFFFFF);
    this.state.word151 = this.state.word55 & this.state.word31;
    this.state.word141 = this.state.word55 & (this.state.word151 ^ 0xFFFFFFFF);
    this.state.word77 = this.state.word31 & (this.state.word55 ^ 0xFFFFFFFF);
    this.state.word136 = this.state.word55 ^ this.state.word31;
    this.state.word142 = this.state.word55 & (this.state.word31 ^ 0xFFFFFFFF);
    this.state.word96 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word96 ^= this.state.word108;
    this.state.word108 = this.state.word62 | this.state.word164;
    this.state.word108 ^= this.state.word126;
    this.state.word108 = this.state.word38 & (this.state.word108 ^ 0xFFFFFFFF);
    this.state.word108 ^= this.state.word87;
    // word84 is ORed with word62 and then XORed with word135 and word130. word135 must be read
    // here before it is reassigned to word62 AND NOT word0 in the next step.
    this.state.word84 |= this.state.word62;
    this.state.word84 ^= this.state.word135;
    this.state.word84 ^= this.state.word130;
    this.state.word135 = this.state.word62 & (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word135 ^= this.state.word163;
    this.state.word135 = this.state.word38 & this.state.word135;
    this.state.word135 ^= this.state.word91;
    this.state.word135 |= this.state.word46;
    this.state.word135 ^= this.state.word108;
    this.state.word9 ^= this.state.word135;
    this.state.word159 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word159 ^= this.state.word81;
    this.state.word159 = this.state.word38 & (this.state.word159 ^ 0xFFFFFFFF);
    this.state.word159 ^= this.state.word66;
    this.state.word106 |= this.state.word62;
    this.state.word106 ^= this.state.word119;
    this.state.word117 ^= this.state.word106;
    this.state.word79 = this.state.word62 & (this.state.word79 ^ 0xFFFFFFFF);
    this.state.word79 ^= this.state.word154;
    this.state.word27 ^= this.state.word79;
    // word79 has already been folded into word27, so it is free for a new value from word0, word62
    // and word143. word143 still holds the result of its XOR with word30 here.
    this.state.word79 = this.state.word0 & (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word79 ^= this.state.word143;
    this.state.word79 = this.state.word38 & (this.state.word79 ^ 0xFFFFFFFF);
    this.state.word144 &= (this.state.word62 ^ 0xFFFFFFFF);
    this.state.word144 ^= this.state.word147;
    this.state.word41 ^= this.state.word144;
    // word144, word147, word154, word119 and word66 all get word33 AND word41, word143 gets word33
    // AND NOT word41, and word106 gets (word33 AND NOT word41) ^ word41 = word33 OR word41. With
    // word33 = 1100 and word41 = 1010 these are 1000, 0100 and 1110.
    this.state.word144 = this.state.word33 & this.state.word41;
    this.state.word147 = this.state.word33 & this.state.word41;
    this.state.word143 = this.state.word33 & (this.state.word41 ^ 0xFFFFFFFF);
    this.state.word154 = this.state.word33 & this.state.word41;
    this.state.word106 = this.state.word33 & (this.state.word41 ^ 0xFFFFFFFF);
    this.state.word106 ^= this.state.word41;
    this.state.word119 = this.state.word33 & this.state.word41;
    this.state.word66 = this.state.word33 & this.state.word41;
    // word120 still holds the value built from word54, word108 and word0. It is widened with
    // word62 here and, after mixing with word92, becomes a term of word79.
    this.state.word120 |= this.state.word62;
    this.state.word120 ^= this.state.word92;
    this.state.word79 ^= this.state.word120;
    this.state.word79 &= (this.state.word46 ^ 0xFFFFFFFF);
    this.state.word79 ^= this.state.word159;
    // word61 receives the finished word79, and word79 is immediately reused as word61 ^ word31.
    // That parity is masked with NOT word23 once word23 is ready.
    this.state.word61 ^= this.state.word79;
    this.state.word79 = this.state.word61 ^ this.state.word31;
    this.state.word121 |= this.state.word62;
    this.state.word121 ^= this.state.word164;
    this.state.word121 = this.state.word38 & (this.state.word121 ^ 0xFFFFFFFF);
    this.state.word121 ^= this.state.word96;
    this.state.word121 |= this.state.word46;
    this.state.word121 ^= this.state.word117;
    // word121 is finished by XORing word117 and then word59. It is not written again and serves as
    // a mask throughout the word43 group further down.
    this.state.word121 ^= this.state.word59;
    this.state.word118 |= this.state.word59;
    this.state.word118 ^= this.state.word75;
    this.state.word52 ^= this.state.word118;
    // word118 = (word36 AND NOT (word28 OR word52)) ^ word52. With word28 = 1100, word52 = 1010
    // and word36 = 0110, the OR is 1110, the mask gives 0000 and the XOR leaves 1010.
    this.state.word118 = this.state.word28 | this.state.word52;
    this.state.word118 = this.state.word36 & (this.state.word118 ^ 0xFFFFFFFF);
    this.state.word118 ^= this.state.word52;
    // word75 = word52 AND NOT word28, and word117 = word52 AND NOT word75 reduces to word52 AND
    // word28. Several following terms are built from these two.
    this.state.word75 = this.state.word52 & (this.state.word28 ^ 0xFFFFFFFF);
    this.state.word117 = this.state.word52 & (this.state.word75 ^ 0xFFFFFFFF);
    this.state.word96 = this.state.word44 | this.state.word117;
    this.state.word164 = this.state.word36 & this.state.word75;
    this.state.word164 ^= this.state.word75;
    this.state.word152 ^= this.state.word75;
    this.state.word152 &= (this.state.word44 ^ 0xFFFFFFFF);
    this.state.word152 ^= this.state.word123;
    // word6 gates this group. It is written only near the end of the method, so every read here
    // sees the value word6 had on entry.
    this.state.word152 = this.state.word6 & this.state.word152;
    this.state.word159 = this.state.word36 & this.state.word75;
    this.state.word129 ^= this.state.word75;
    this.state.word152 ^= this.state.word129;
    this.state.word152 &= (this.state.word60 ^ 0xFFFFFFFF);
    // word129 = word36 AND NOT word52 is held until word123, by then word28 ^ word52, is XORed
    // into it.
    this.state.word129 = this.state.word36 & (this.state.word52 ^ 0xFFFFFFFF);
    this.state.word102 ^= this.state.word52;
    this.state.word102 &= (this.state.word44 ^ 0xFFFFFFFF);
    this.state.word102 ^= this.state.word52;
    this.state.word102 = this.state.word6 & this.state.word102;
    this.state.word102 ^= this.state.word118;
    this.state.word102 |= this.state.word60;
    this.state.word118 = this.state.word52 & (this.state.word44 ^ 0xFFFFFFFF);
    this.state.word118 ^= this.state.word164;
    this.state.word118 = this.state.word6 & this.state.word118;
    this.state.word118 ^= this.state.word112;
    this.state.word118 |= this.state.word60;
    // word112 = word28 AND NOT word52 is read by word120, word159 and word92 before being changed
    // in place into the term that word164 is later XORed into.
    this.state.word112 = this.state.word28 & (this.state.word52 ^ 0xFFFFFFFF);
    this.state.word120 = this.state.word36 & (this.state.word112 ^ 0xFFFFFFFF);
    this.state.word120 ^= this.state.word52;
    this.state.word120 |= this.state.word44;
    this.state.word120 ^= this.state.word159;
    this.state.word120 = this.state.word6 & this.state.word120;
    this.state.word159 = this.state.word36 & (this.state.word112 ^ 0xFFFFFFFF);
    this.state.word159 &= (this.state.word44 ^ 0xFFFFFFFF);
    this.state.word92 = this.state.word112 & (this.state.word44 ^ 0xFFFFFFFF);
    this.state.word112 = this.state.word36 & this.state.word112;
    this.state.word112 ^= this.state.word28;
    this.state.word112 &= this.state.word44;
    this.state.word112 = this.state.word6 & (this.state.word112 ^ 0xFFFFFFFF);
    // word81 = word28 AND word52 is first read by word135 and then changed in place with word36,
    // word44, word123 and word6.
    this.state.word81 = this.state.word28 & this.state.word52;
    this.state.word135 = this.state.word36 & this.state.word81;
    this.state.word135 ^= this.state.word52;
    this.state.word135 &= (this.state.word44 ^ 0xFFFFFFFF);
    this.state.word135 ^= this.state.word164;
    this.state.word135 = this.state.word6 & (this.state.word135 ^ 0xFFFFFFFF);
    this.state.word81 ^= this.state.word36;
    this.state.word81 &= this.state.word44;
    this.state.word81 ^= this.state.word123;
    this.state.word81 = this.state.word6 & this.state.word81;
    // word123 = word28 ^ word52, word96 = word123 ^ word36 and word164 = word96 ^ word44 are
    // running parities. word164 is folded into word112, which then completes word102 and word3.
    this.state.word123 = this.state.word28 ^ this.state.word52;
    this.state.word164 = this.state.word36 & (this.state.word123 ^ 0xFFFFFFFF);
    this.state.word164 ^= this.state.word117;
    this.state.word96 ^= this.state.word164;
    this.state.word81 ^= this.state.word96;
    this.state.word96 = this.state.word123 ^ this.state.word36;
    this.state.word164 = this.state.word96 ^ this.state.word44;
    this.state.word112 ^= this.state.word164;
    this.state.word102 ^= this.state.word112;
    this.state.word3 ^= this.state.word102;
    // word106, still word33 OR word41, is masked by the new word3, and word102 becomes word3 AND
    // word33; both rely on the XOR into word3 just above.
    this.state.word106 &= (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word102 = this.state.word3 & this.state.word33;
    this.state.word129 ^= this.state.word123;
    this.state.word159 ^= this.state.word129;
    this.state.word135 ^= this.state.word159;
    this.state.word118 ^= this.state.word135;
    this.state.word5 ^= this.state.word118;
    // word5 is not written again in this method and is paired here with word51: word118 = XOR,
    // word135 = OR, word159 and word129 = word5 AND NOT word51, word112 = AND, word164 = word51
    // AND NOT word5. With word5 = 1100 and word51 = 1010 these are 0110, 1110, 0100, 1000 and
    // 0010.
    this.state.word118 = this.state.word5 ^ this.state.word51;
    this.state.word135 = this.state.word5 | this.state.word51;
    this.state.word159 = this.state.word135 & (this.state.word51 ^ 0xFFFFFFFF);
    this.state.word129 = this.state.word5 & (this.state.word51 ^ 0xFFFFFFFF);
    this.state.word112 = this.state.word51 & this.state.word5;
    this.state.word164 = this.state.word51 & (this.state.word112 ^ 0xFFFFFFFF);
    this.state.word117 = this.state.word36 & this.state.word123;
    this.state.word117 ^= this.state.word75;
    this.state.word92 ^= this.state.word117;
    this.state.word117 = this.state.word6 & this.state.word92;
    this.state.word117 ^= this.state.word92;
    this.state.word117 |= this.state.word60;
    this.state.word117 ^= this.state.word81;
    this.state.word23 ^= this.state.word117;
    // word79, the word61 ^ word31 parity, is cleared wherever the freshly updated word23 has a 1.
    this.state.word79 &= (this.state.word23 ^ 0xFFFFFFFF);
    this.state.word117 = this.state.word36 & (this.state.word123 ^ 0xFFFFFFFF);
    this.state.word117 ^= this.state.word123;
    this.state.word117 |= this.state.word44;
    this.state.word117 ^= this.state.word96;
    this.state.word120 ^= this.state.word117;
    this.state.word152 ^= this.state.word120;
    this.state.word17 ^= this.state.word152;
    // word127 is built from word37 and word82 and folded via word125 into word4. word82 is read
    // here before it is replaced by word58 OR word127.
    this.state.word127 = this.state.word37 & (this.state.word127 ^ 0xFFFFFFFF);
    this.state.word127 ^= this.state.word82;
    this.state.word125 ^= this.state.word127;
    this.state.word4 ^= this.state.word125;
    // word153 is read here with its earlier value before it is replaced by word26 AND word4. That
    // replacement and the many uses of word4 below depend on the XOR into word4 just above.
    this.state.word149 |= this.state.word4;
    this.state.word149 ^= this.state.word153;
    this.state.word149 = this.state.word12 & (this.state.word149 ^ 0xFFFFFFFF);
    this.state.word153 = this.state.word26 & this.state.word4;
    // word4 AND NOT (word26 AND word4) reduces to word4 AND NOT word26: for word4 = 1100 and
    // word26 = 1010 the product is 1000 and the mask leaves 0100.
    this.state.word125 = this.state.word4 & (this.state.word153 ^ 0xFFFFFFFF);
    this.state.word127 = this.state.word42 | this.state.word125;
    this.state.word127 ^= this.state.word153;
    this.state.word82 = this.state.word58 | this.state.word127;
    this.state.word152 = this.state.word58 | this.state.word125;
    this.state.word73 ^= this.state.word125;
    this.state.word125 ^= this.state.word42;
    this.state.word120 = this.state.word42 | this.state.word153;
    this.state.word120 ^= this.state.word4;
    this.state.word99 ^= this.state.word153;
    this.state.word99 |= this.state.word58;
    this.state.word99 ^= this.state.word120;
    // (word42 OR word153) ^ word153 gives word42 AND NOT word153. ORing with word58 finishes
    // word120, which receives one more XOR term before it is read.
    this.state.word120 = this.state.word42 | this.state.word153;
    this.state.word120 ^= this.state.word153;
    this.state.word120 |= this.state.word58;
    this.state.word117 = this.state.word42 | this.state.word153;
    // word101 and word158 are read here before either is changed in place a few steps below.
    this.state.word96 = this.state.word101 & this.state.word4;
    this.state.word96 ^= this.state.word158;
    this.state.word96 = this.state.word12 & (this.state.word96 ^ 0xFFFFFFFF);
    // word123 = word4 AND NOT word42 is read by word81 and word137 before it is replaced by
    // (word42 OR word153) ^ word153.
    this.state.word123 = this.state.word4 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word81 = this.state.word58 | this.state.word123;
    this.state.word81 ^= this.state.word125;
    this.state.word101 &= (this.state.word4 ^ 0xFFFFFFFF);
    this.state.word101 ^= this.state.word137;
    this.state.word149 ^= this.state.word101;
    this.state.word158 |= this.state.word4;
    this.state.word158 ^= this.state.word116;
    this.state.word116 = this.state.word26 & (this.state.word4 ^ 0xFFFFFFFF);
    this.state.word103 |= this.state.word4;
    this.state.word103 ^= this.state.word146;
    this.state.word96 ^= this.state.word103;
    this.state.word134 &= this.state.word4;
    this.state.word134 ^= this.state.word137;
    // word137 is read twice above before it is reassigned to word26 ^ word4; all later reads of
    // word137 see this parity.
    this.state.word137 = this.state.word26 ^ this.state.word4;
    this.state.word117 ^= this.state.word137;
    this.state.word117 &= (this.state.word58 ^ 0xFFFFFFFF);
    this.state.word103 = this.state.word137 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word101 = this.state.word42 | this.state.word137;
    this.state.word101 ^= this.state.word116;
    this.state.word72 ^= this.state.word101;
    this.state.word101 = this.state.word137 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word101 ^= this.state.word26;
    this.state.word98 &= (this.state.word4 ^ 0xFFFFFFFF);
    this.state.word98 ^= this.state.word146;
    this.state.word98 = this.state.word12 & this.state.word98;
    this.state.word98 ^= this.state.word158;
    // word158 and word98 both take word98 masked by NOT word58 and XORed with word149. word158
    // copies it before word98 is changed in place, and the results go into word63 and word53
    // separately.
    this.state.word158 = this.state.word58 & (this.state.word98 ^ 0xFFFFFFFF);
    this.state.word158 ^= this.state.word149;
    this.state.word63 ^= this.state.word158;
    this.state.word98 &= (this.state.word58 ^ 0xFFFFFFFF);
    this.state.word98 ^= this.state.word149;
    this.state.word53 ^= this.state.word98;
    // From word53 and word29: word98 and word149 = OR, word158 = (word53 OR word29) ^ word29 =
    // word53 AND NOT word29, and word146 = XOR.
    this.state.word98 = this.state.word53 | this.state.word29;
    this.state.word149 = this.state.word53 | this.state.word29;
    this.state.word158 = this.state.word53 | this.state.word29;
    this.state.word158 ^= this.state.word29;
    this.state.word146 = this.state.word29 ^ this.state.word53;
    // word162 is read here before it is reassigned in the word35 group below.
    this.state.word100 &= (this.state.word4 ^ 0xFFFFFFFF);
    this.state.word100 ^= this.state.word162;
    this.state.word100 = this.state.word12 & this.state.word100;
    this.state.word100 ^= this.state.word134;
    this.state.word134 = this.state.word58 | this.state.word100;
    this.state.word134 ^= this.state.word96;
    this.state.word35 ^= this.state.word134;
    // From word35 and word3: word134 = word3 AND NOT word35, word162 = word3 AND NOT word134 =
    // word3 AND word35 (the same as word116), word125 = word35 AND NOT word3, word92 = word3 OR
    // word125 = word3 OR word35, word91 = XOR, word163 = OR. word11 then masks these into word75,
    // word108, word87, word126 and word161.
    this.state.word134 = this.state.word3 & (this.state.word35 ^ 0xFFFFFFFF);
    this.state.word162 = this.state.word3 & (this.state.word134 ^ 0xFFFFFFFF);
    this.state.word116 = this.state.word35 & this.state.word3;
    this.state.word125 = this.state.word35 & (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word92 = this.state.word3 | this.state.word125;
    this.state.word75 = this.state.word125 & this.state.word11;
    this.state.word108 = this.state.word125 & this.state.word11;
    this.state.word91 = this.state.word35 ^ this.state.word3;
    this.state.word163 = this.state.word35 | this.state.word3;
    this.state.word87 = this.state.word11 & (this.state.word163 ^ 0xFFFFFFFF);
    this.state.word126 = this.state.word11 & (this.state.word163 ^ 0xFFFFFFFF);
    this.state.word161 = this.state.word163 & this.state.word11;
    // word100 is masked with word58 and mixed with word96 only after word134 has read its unmasked
    // value, and the result goes into word49.
    this.state.word100 &= this.state.word58;
    this.state.word100 ^= this.state.word96;
    this.state.word49 ^= this.state.word100;
    this.state.word100 = this.state.word4 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word100 ^= this.state.word137;
    this.state.word120 ^= this.state.word100;
    // word100 = word4 AND NOT word26 splits three ways. word96 and word155 copy it masked by NOT
    // word42, word155 then XORs word100 back and gives word100 AND word42, and word100 itself is
    // masked last.
    this.state.word100 = this.state.word4 & (this.state.word26 ^ 0xFFFFFFFF);
    this.state.word96 = this.state.word100 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word96 ^= this.state.word153;
    this.state.word155 = this.state.word100 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word155 ^= this.state.word100;
    this.state.word117 ^= this.state.word155;
    this.state.word100 = this.state.word100 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word100 ^= this.state.word137;
    this.state.word82 ^= this.state.word100;
    this.state.word100 = this.state.word4 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word100 ^= this.state.word153;
    this.state.word100 &= (this.state.word58 ^ 0xFFFFFFFF);
    // word153 changes from word26 AND word4 to word4 OR word26. The step just above must read the
    // old value, and everything from here on sees the OR.
    this.state.word153 = this.state.word4 | this.state.word26;
    this.state.word100 ^= this.state.word153;
    this.state.word137 = this.state.word153 & (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word137 ^= this.state.word153;
    this.state.word137 &= this.state.word58;
    this.state.word137 ^= this.state.word123;
    this.state.word123 = this.state.word42 | this.state.word153;
    this.state.word123 ^= this.state.word153;
    this.state.word155 = this.state.word58 | this.state.word123;
    this.state.word155 ^= this.state.word127;
    this.state.word152 ^= this.state.word123;
    this.state.word127 = this.state.word123 & this.state.word58;
    // word132 = (word4 OR word26) AND NOT word4 is word26 AND NOT word4. It is XORed into word85
    // and word127 before being widened in place with word58.
    this.state.word132 = this.state.word153 & (this.state.word4 ^ 0xFFFFFFFF);
    this.state.word85 ^= this.state.word132;
    this.state.word127 ^= this.state.word132;
    this.state.word132 = this.state.word58 | this.state.word132;
    this.state.word132 ^= this.state.word123;
    this.state.word103 ^= this.state.word153;
    this.state.word103 |= this.state.word58;
    this.state.word103 ^= this.state.word73;
    // word93 is gated by word37 and folded via word74 into word2, which then becomes the main
    // input of the next group together with word40, word24 and word32.
    this.state.word93 = this.state.word37 & (this.state.word93 ^ 0xFFFFFFFF);
    this.state.word93 ^= this.state.word88;
    this.state.word74 ^= this.state.word93;
    this.state.word2 ^= this.state.word74;
    // (word26 AND NOT word2) ^ word2 equals word26 OR word2.
    this.state.word74 = this.state.word26 & (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word74 ^= this.state.word2;
    this.state.word93 = this.state.word2 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word88 = this.state.word2 ^ this.state.word40;
    // word73 = word2 AND NOT word24 is read by word153 and word122 before being replaced by word2
    // AND NOT word10.
    this.state.word73 = this.state.word2 & (this.state.word24 ^ 0xFFFFFFFF);
    this.state.word153 = this.state.word73 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word122 ^= this.state.word73;
    this.state.word122 = this.state.word32 & (this.state.word122 ^ 0xFFFFFFFF);
    this.state.word73 = this.state.word2 & (this.state.word10 ^ 0xFFFFFFFF);
    this.state.word123 = this.state.word40 | this.state.word2;
    // word138 = word24 AND word2 feeds word89, word153, word123, word150 and word107 before it is
    // replaced by word2 AND NOT word40.
    this.state.word138 = this.state.word24 & this.state.word2;
    this.state.word89 = this.state.word138 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word153 ^= this.state.word138;
    this.state.word153 |= this.state.word32;
    this.state.word123 ^= this.state.word138;
    this.state.word123 ^= this.state.word32;
    // word2 AND NOT (word24 AND word2) is word2 AND NOT word24, the same bits word73 held before
    // its replacement.
    this.state.word150 = this.state.word2 & (this.state.word138 ^ 0xFFFFFFFF);
    this.state.word111 = this.state.word40 | this.state.word150;
    this.state.word110 = this.state.word111 & (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word111 |= this.state.word32;
    this.state.word93 ^= this.state.word150;
    this.state.word107 = this.state.word138 & (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word78 = this.state.word2 & (this.state.word32 ^ 0xFFFFFFFF);
    // word114 = word24 AND NOT word2 is read by word115, word131 and word95 before becoming word24
    // OR word2. That OR is then read and later widened with word40 and word32.
    this.state.word114 = this.state.word24 & (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word115 = this.state.word114 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word131 = this.state.word114 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word131 ^= this.state.word2;
    this.state.word131 &= this.state.word32;
    this.state.word131 ^= this.state.word150;
    this.state.word95 ^= this.state.word114;
    this.state.word95 &= (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word114 = this.state.word24 | this.state.word2;
    this.state.word115 ^= this.state.word114;
    this.state.word78 ^= this.state.word115;
    this.state.word115 = this.state.word40 | this.state.word114;
    this.state.word115 ^= this.state.word138;
    this.state.word115 |= this.state.word32;
    this.state.word115 ^= this.state.word114;
    this.state.word114 = this.state.word40 | this.state.word114;
    this.state.word122 ^= this.state.word114;
    this.state.word107 ^= this.state.word114;
    this.state.word114 |= this.state.word32;
    // word138 is reassigned to word2 AND NOT word40 after its word24 AND word2 value has been
    // consumed; word69 and word13 read the new value.
    this.state.word138 = this.state.word2 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word69 = this.state.word138 & (this.state.word32 ^ 0xFFFFFFFF);
    this.state.word69 ^= this.state.word88;
    // word88 changes from word2 ^ word40 to word24 ^ word2 after word69 consumed the old value.
    // The new parity is read by word70, word145, word13, word67 and word89, then XORed with word40
    // for word110.
    this.state.word88 = this.state.word24 ^ this.state.word2;
    this.state.word70 = this.state.word40 | this.state.word88;
    this.state.word70 |= this.state.word32;
    this.state.word145 = this.state.word40 | this.state.word88;
    this.state.word145 ^= this.state.word2;
    this.state.word70 ^= this.state.word145;
    this.state.word13 ^= this.state.word88;
    this.state.word114 ^= this.state.word13;
    this.state.word13 = this.state.word88 & (this.state.word40 ^ 0xFFFFFFFF);
    this.state.word13 = this.state.word32 & this.state.word13;
    this.state.word13 ^= this.state.word138;
    this.state.word67 ^= this.state.word88;
    this.state.word95 ^= this.state.word67;
    this.state.word89 ^= this.state.word88;
    this.state.word153 ^= this.state.word89;
    this.state.word88 ^= this.state.word40;
    this.state.word110 ^= this.state.word88;
    // word113 is gated by NOT word37 and mixed with word133. word130 is then narrowed by word113
    // and finished with word140, whose old value is read before word140 is reassigned.
    this.state.word113 &= (this.state.word37 ^ 0xFFFFFFFF);
    this.state.word113 ^= this.state.word133;
    this.state.word130 = this.state.word113 & (this.state.word130 ^ 0xFFFFFFFF);
    this.state.word130 ^= this.state.word140;
    this.state.word140 = this.state.word59 & this.state.word130;
    this.state.word140 ^= this.state.word18;
    this.state.word34 ^= this.state.word140;
    this.state.word103 |= this.state.word34;
    this.state.word103 ^= this.state.word85;
    this.state.word132 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word132 ^= this.state.word127;
    this.state.word132 = this.state.word50 & (this.state.word132 ^ 0xFFFFFFFF);
    this.state.word127 = this.state.word26 & this.state.word34;
    this.state.word85 = this.state.word127 & (this.state.word10 ^ 0xFFFFFFFF);
    // word140 = word34 OR word2, and word133 = word140 AND NOT word2 = word34 AND NOT word2.
    // word88, word89 and word133 all take word26 AND NOT that value, and word133 is then reshaped
    // in place.
    this.state.word140 = this.state.word34 | this.state.word2;
    this.state.word113 = this.state.word140 | this.state.word10;
    this.state.word133 = this.state.word140 & (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word88 = this.state.word26 & (this.state.word133 ^ 0xFFFFFFFF);
    this.state.word89 = this.state.word26 & (this.state.word133 ^ 0xFFFFFFFF);
    this.state.word133 = this.state.word26 & (this.state.word133 ^ 0xFFFFFFFF);
    this.state.word133 ^= this.state.word2;
    this.state.word133 &= (this.state.word10 ^ 0xFFFFFFFF);
    this.state.word67 = this.state.word26 & (this.state.word140 ^ 0xFFFFFFFF);
    this.state.word67 |= this.state.word10;
    this.state.word138 = this.state.word2 & this.state.word34;
    this.state.word89 ^= this.state.word138;
    this.state.word145 = this.state.word89 & (this.state.word10 ^ 0xFFFFFFFF);
    this.state.word157 = this.state.word2 & (this.state.word138 ^ 0xFFFFFFFF);
    this.state.word71 = this.state.word26 & this.state.word138;
    this.state.word71 ^= this.state.word138;
    this.state.word113 ^= this.state.word71;
    this.state.word152 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word152 ^= this.state.word81;
    this.state.word152 = this.state.word50 & (this.state.word152 ^ 0xFFFFFFFF);
    this.state.word152 ^= this.state.word103;
    // word47 receives the finished word152, and word152 is immediately reused as word47 AND
    // word65.
    this.state.word47 ^= this.state.word152;
    this.state.word152 = this.state.word47 & this.state.word65;
    this.state.word101 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word101 ^= this.state.word137;
    this.state.word101 = this.state.word50 & (this.state.word101 ^ 0xFFFFFFFF);
    // word137 = word34 AND NOT word2, the same bits word133 held before its reshaping. word103 and
    // word113 each start from word26 AND it.
    this.state.word137 = this.state.word34 & (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word103 = this.state.word26 & this.state.word137;
    this.state.word103 ^= this.state.word138;
    this.state.word85 ^= this.state.word103;
    this.state.word85 &= this.state.word86;
    this.state.word85 ^= this.state.word113;
    this.state.word85 &= (this.state.word105 ^ 0xFFFFFFFF);
    this.state.word103 &= this.state.word86;
    this.state.word113 = this.state.word26 & this.state.word137;
    this.state.word113 ^= this.state.word140;
    this.state.word113 |= this.state.word10;
    this.state.word113 ^= this.state.word74;
    this.state.word113 = this.state.word86 & (this.state.word113 ^ 0xFFFFFFFF);
    // word96 is widened with word34 and mixed with word120 before entering word101 and then
    // word21.
    this.state.word96 = this.state.word34 | this.state.word96;
    this.state.word96 ^= this.state.word120;
    this.state.word101 ^= this.state.word96;
    this.state.word21 ^= this.state.word101;
    // word96 and word101 both become word29 AND NOT (word5 ^ word21). word120 = (word21 AND NOT
    // word5) ^ word5 = word21 OR word5; for word21 = 0110 and word5 = 1100 the mask is 0010 and
    // the XOR gives 1110.
    this.state.word101 = this.state.word5 ^ this.state.word21;
    this.state.word96 = this.state.word29 & (this.state.word101 ^ 0xFFFFFFFF);
    this.state.word101 = this.state.word29 & (this.state.word101 ^ 0xFFFFFFFF);
    this.state.word120 = this.state.word21 & (this.state.word5 ^ 0xFFFFFFFF);
    this.state.word120 ^= this.state.word5;
    this.state.word74 = this.state.word26 & (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word74 ^= this.state.word138;
    this.state.word145 ^= this.state.word74;
    this.state.word145 = this.state.word86 & (this.state.word145 ^ 0xFFFFFFFF);
    this.state.word74 = this.state.word26 & (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word74 ^= this.state.word2;
    this.state.word74 &= (this.state.word10 ^ 0xFFFFFFFF);
    this.state.word74 ^= this.state.word89;
    this.state.word74 = this.state.word86 & this.state.word74;
    // word89 = word2 AND NOT word34 feeds word138 and word140, then is narrowed with word26 for
    // word138 before being replaced.
    this.state.word89 = this.state.word2 & (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word138 = this.state.word26 & this.state.word89;
    this.state.word138 ^= this.state.word34;
    this.state.word138 |= this.state.word10;
    this.state.word140 = this.state.word89 ^ this.state.word26;
    this.state.word81 = this.state.word10 & this.state.word140;
    this.state.word81 ^= this.state.word127;
    this.state.word81 = this.state.word86 & this.state.word81;
    this.state.word127 = this.state.word140 & (this.state.word10 ^ 0xFFFFFFFF);
    this.state.word73 ^= this.state.word140;
    this.state.word74 ^= this.state.word73;
    this.state.word74 &= (this.state.word105 ^ 0xFFFFFFFF);
    this.state.word89 = this.state.word26 & this.state.word89;
    this.state.word138 ^= this.state.word89;
    this.state.word138 = this.state.word86 & this.state.word138;
    // word89 now holds word34 ^ word2 and keeps it until the final steps, where it is read again
    // by word88, word67 and the word103 chain.
    this.state.word89 = this.state.word34 ^ this.state.word2;
    this.state.word73 = this.state.word26 & (this.state.word89 ^ 0xFFFFFFFF);
    this.state.word73 ^= this.state.word137;
    this.state.word73 = this.state.word10 & this.state.word73;
    this.state.word73 ^= this.state.word71;
    this.state.word73 = this.state.word86 & (this.state.word73 ^ 0xFFFFFFFF);
    this.state.word127 ^= this.state.word89;
    this.state.word81 ^= this.state.word127;
    this.state.word81 |= this.state.word105;
    this.state.word127 = this.state.word89 ^ this.state.word10;
    this.state.word145 ^= this.state.word127;
    this.state.word74 ^= this.state.word145;
    // word39 receives the finished word74. The large group that follows combines the new word39
    // with word31, word47, word61, word63 and word23.
    this.state.word39 ^= this.state.word74;
    this.state.word74 = this.state.word39 | this.state.word31;
    this.state.word74 &= (this.state.word47 ^ 0xFFFFFFFF);
    this.state.word145 = this.state.word31 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word152 ^= this.state.word145;
    this.state.word152 = this.state.word63 & (this.state.word152 ^ 0xFFFFFFFF);
    // word127 and word145 get the same product ((word39 OR word31) ^ word65) AND word47. word127
    // is then XORed with word64 and complemented against word63, while word145 takes word68 and
    // its own mask.
    this.state.word145 = this.state.word39 | this.state.word31;
    this.state.word145 ^= this.state.word65;
    this.state.word127 = this.state.word145 & this.state.word47;
    this.state.word145 = this.state.word145 & this.state.word47;
    this.state.word71 = this.state.word39 | this.state.word31;
    this.state.word71 ^= this.state.word151;
    this.state.word137 = this.state.word47 & (this.state.word71 ^ 0xFFFFFFFF);
    this.state.word136 = this.state.word39 | this.state.word136;
    this.state.word136 ^= this.state.word31;
    // (word61 AND NOT word39) ^ word61 leaves word61 AND word39: for word61 = 1100 and word39 =
    // 1010 the masked part is 0100, and XOR with 1100 gives 1000.
    this.state.word128 = this.state.word61 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word128 ^= this.state.word61;
    this.state.word160 = this.state.word128 & (this.state.word31 ^ 0xFFFFFFFF);
    this.state.word94 = this.state.word128 & (this.state.word23 ^ 0xFFFFFFFF);
    this.state.word68 = this.state.word65 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word68 ^= this.state.word97;
    this.state.word145 ^= this.state.word68;
    this.state.word145 = this.state.word63 & (this.state.word145 ^ 0xFFFFFFFF);
    // (word39 OR word61) ^ word61 is word39 AND NOT word61, and word76 and word68 both take it AND
    // word31.
    this.state.word68 = this.state.word39 | this.state.word61;
    this.state.word68 ^= this.state.word61;
    this.state.word76 = this.state.word68 & this.state.word31;
    this.state.word68 = this.state.word68 & this.state.word31;
    this.state.word64 = this.state.word39 | this.state.word141;
    this.state.word80 = this.state.word47 | this.state.word64;
    this.state.word80 ^= this.state.word71;
    this.state.word152 ^= this.state.word80;
    this.state.word127 ^= this.state.word64;
    this.state.word127 = this.state.word63 & (this.state.word127 ^ 0xFFFFFFFF);
    this.state.word141 = this.state.word39 | this.state.word141;
    this.state.word141 ^= this.state.word65;
    this.state.word137 ^= this.state.word141;
    // word64 is reused after its word39 OR word141 value was consumed by word80 and word127.
    this.state.word64 = this.state.word31 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word64 ^= this.state.word142;
    this.state.word64 &= (this.state.word47 ^ 0xFFFFFFFF);
    this.state.word64 ^= this.state.word141;
    this.state.word64 &= this.state.word63;
    this.state.word80 = this.state.word77 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word80 ^= this.state.word55;
    this.state.word74 ^= this.state.word80;
    this.state.word145 ^= this.state.word74;
    this.state.word74 = this.state.word77 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word71 = this.state.word39 | this.state.word61;
    this.state.word71 = this.state.word31 & (this.state.word71 ^ 0xFFFFFFFF);
    this.state.word71 |= this.state.word23;
    this.state.word124 = this.state.word39 | this.state.word65;
    this.state.word56 = this.state.word39 | this.state.word97;
    this.state.word56 ^= this.state.word151;
    this.state.word56 = this.state.word47 & (this.state.word56 ^ 0xFFFFFFFF);
    this.state.word56 ^= this.state.word124;
    this.state.word64 ^= this.state.word56;
    // word65 has held word31 OR word55 since it was formed and is only read in between. XOR
    // word39, AND word47, XOR word56 and AND word63 now finish it.
    this.state.word65 ^= this.state.word39;
    this.state.word65 &= this.state.word47;
    // (word39 OR word97) ^ word97 gives word39 AND NOT word97.
    this.state.word56 = this.state.word39 | this.state.word97;
    this.state.word56 ^= this.state.word97;
    this.state.word65 ^= this.state.word56;
    this.state.word65 &= this.state.word63;
    this.state.word124 = this.state.word56 & (this.state.word47 ^ 0xFFFFFFFF);
    this.state.word124 ^= this.state.word141;
    this.state.word127 ^= this.state.word124;
    this.state.word77 &= (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word77 ^= this.state.word151;
    this.state.word151 = this.state.word47 & (this.state.word77 ^ 0xFFFFFFFF);
    this.state.word151 ^= this.state.word136;
    // word136 is replaced by word39 OR word55 once its earlier value has been read by word151.
    this.state.word136 = this.state.word39 | this.state.word55;
    this.state.word136 = this.state.word47 & (this.state.word136 ^ 0xFFFFFFFF);
    this.state.word136 ^= this.state.word80;
    this.state.word65 ^= this.state.word136;
    this.state.word136 = this.state.word39 | this.state.word61;
    this.state.word80 = this.state.word47 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word80 ^= this.state.word74;
    this.state.word80 = this.state.word63 & (this.state.word80 ^ 0xFFFFFFFF);
    this.state.word80 ^= this.state.word151;
    // word151 becomes word61 ^ word39 for word160 and word142; its previous value was last read by
    // word80 just above.
    this.state.word151 = this.state.word61 ^ this.state.word39;
    this.state.word160 ^= this.state.word151;
    this.state.word160 |= this.state.word23;
    this.state.word97 ^= this.state.word39;
    this.state.word97 &= this.state.word47;
    this.state.word97 ^= this.state.word56;
    this.state.word97 = this.state.word63 & (this.state.word97 ^ 0xFFFFFFFF);
    this.state.word97 ^= this.state.word137;
    // word137 restarts from word142 ^ word39. word142 is read here, then changed in place and
    // reused before it is reassigned to a value built from word61 and word39.
    this.state.word137 = this.state.word142 ^ this.state.word39;
    this.state.word137 = this.state.word47 & (this.state.word137 ^ 0xFFFFFFFF);
    this.state.word137 ^= this.state.word77;
    this.state.word137 &= this.state.word63;
    this.state.word142 &= (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word142 ^= this.state.word31;
    this.state.word142 = this.state.word47 & (this.state.word142 ^ 0xFFFFFFFF);
    this.state.word137 ^= this.state.word142;
    this.state.word142 = this.state.word61 & (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word142 |= this.state.word31;
    this.state.word142 ^= this.state.word151;
    this.state.word142 |= this.state.word23;
    // Finishes the word34 group: word88 takes word89, passes into word67 and word113, and the next
    // chain ends in word43.
    this.state.word88 ^= this.state.word89;
    this.state.word67 ^= this.state.word88;
    this.state.word113 ^= this.state.word67;
    this.state.word67 = this.state.word10 & this.state.word89;
    this.state.word67 ^= this.state.word140;
    this.state.word138 ^= this.state.word67;
    this.state.word81 ^= this.state.word138;
    this.state.word43 ^= this.state.word81;
    // word81 and word138 both get word135 AND NOT word43, and word138 is then XORed with word159.
    // word43, word121, word5, word51, word112, word129, word164, word35 and word27 drive the rest
    // of this group.
    this.state.word81 = this.state.word135 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word138 = this.state.word135 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word138 ^= this.state.word159;
    this.state.word67 = this.state.word121 & this.state.word138;
    this.state.word140 = this.state.word112 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word140 = this.state.word121 & this.state.word140;
    this.state.word88 = this.state.word129 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word88 ^= this.state.word164;
    this.state.word88 = this.state.word35 & (this.state.word88 ^ 0xFFFFFFFF);
    this.state.word77 = this.state.word43 | this.state.word5;
    this.state.word77 ^= this.state.word51;
    this.state.word77 = this.state.word121 & this.state.word77;
    this.state.word56 = this.state.word5 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word56 ^= this.state.word51;
    this.state.word74 = this.state.word5 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word74 ^= this.state.word135;
    this.state.word74 = this.state.word121 & this.state.word74;
    this.state.word124 = this.state.word5 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word124 ^= this.state.word159;
    this.state.word74 ^= this.state.word124;
    this.state.word74 = this.state.word35 & (this.state.word74 ^ 0xFFFFFFFF);
    this.state.word124 = this.state.word43 | this.state.word112;
    this.state.word141 = this.state.word121 & (this.state.word124 ^ 0xFFFFFFFF);
    // word104 is reassigned several times in this group. Each value is consumed (by word140,
    // word139 or word88) before the next assignment, so moving any of them changes what the others
    // see.
    this.state.word104 = this.state.word129 ^ this.state.word43;
    this.state.word140 ^= this.state.word104;
    this.state.word104 = this.state.word135 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word104 ^= this.state.word5;
    this.state.word104 |= this.state.word121;
    this.state.word104 ^= this.state.word56;
    // word139 = word121 AND (word118 ^ word43), then XOR word81 and a mask by NOT word35, all
    // before word104's value is XORed in.
    this.state.word139 = this.state.word118 ^ this.state.word43;
    this.state.word139 = this.state.word121 & this.state.word139;
    this.state.word139 ^= this.state.word81;
    this.state.word139 = this.state.word35 & (this.state.word139 ^ 0xFFFFFFFF);
    this.state.word139 ^= this.state.word104;
    this.state.word104 = this.state.word43 | this.state.word118;
    this.state.word104 = this.state.word121 & this.state.word104;
    this.state.word104 ^= this.state.word138;
    this.state.word88 ^= this.state.word104;
    this.state.word104 = this.state.word5 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word104 ^= this.state.word118;
    this.state.word104 = this.state.word121 & (this.state.word104 ^ 0xFFFFFFFF);
    this.state.word129 &= (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word129 ^= this.state.word135;
    // word135 is reused only after its word135 AND NOT word43 copies have been taken by word81,
    // word138, word74 and word104.
    this.state.word135 = this.state.word43 | this.state.word5;
    this.state.word135 ^= this.state.word112;
    this.state.word135 |= this.state.word121;
    this.state.word135 ^= this.state.word124;
    this.state.word135 = this.state.word35 & this.state.word135;
    this.state.word135 ^= this.state.word140;
    this.state.word135 = this.state.word27 & (this.state.word135 ^ 0xFFFFFFFF);
    this.state.word159 = this.state.word43 | this.state.word159;
    this.state.word159 ^= this.state.word112;
    this.state.word67 ^= this.state.word159;
    // word159 = word164 ^ word43. word140 takes word121 AND it, word56 takes it XOR word121, and
    // word159 is then masked in place.
    this.state.word159 = this.state.word164 ^ this.state.word43;
    this.state.word140 = this.state.word121 & this.state.word159;
    this.state.word140 ^= this.state.word56;
    this.state.word56 = this.state.word159 ^ this.state.word121;
    this.state.word74 ^= this.state.word56;
    this.state.word135 ^= this.state.word74;
    this.state.word135 ^= this.state.word86;
    this.state.word159 = this.state.word121 & (this.state.word159 ^ 0xFFFFFFFF);
    this.state.word159 ^= this.state.word129;
    this.state.word159 = this.state.word35 & this.state.word159;
    this.state.word159 ^= this.state.word164;
    this.state.word159 = this.state.word27 & (this.state.word159 ^ 0xFFFFFFFF);
    // (word5 AND NOT word43) ^ word5 is word5 AND word43: for word5 = 1100 and word43 = 1010 the
    // masked part is 0100 and the XOR leaves 1000.
    this.state.word164 = this.state.word5 & (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word164 ^= this.state.word5;
    this.state.word104 ^= this.state.word164;
    this.state.word104 = this.state.word35 & (this.state.word104 ^ 0xFFFFFFFF);
    this.state.word104 ^= this.state.word67;
    this.state.word159 ^= this.state.word104;
    // word46 receives the word159 result. The word77 chain that follows ends in word6, the gate
    // read throughout the earlier groups; writing word6 any earlier would change all of those
    // gates.
    this.state.word46 ^= this.state.word159;
    this.state.word159 = this.state.word43 | this.state.word51;
    this.state.word159 ^= this.state.word112;
    this.state.word77 ^= this.state.word159;
    this.state.word77 = this.state.word35 & (this.state.word77 ^ 0xFFFFFFFF);
    this.state.word77 ^= this.state.word140;
    this.state.word77 &= this.state.word27;
    this.state.word77 ^= this.state.word139;
    this.state.word6 ^= this.state.word77;
    this.state.word77 = this.state.word43 | this.state.word5;
    this.state.word141 ^= this.state.word77;
    // word118 still holds word5 ^ word51. Masking by NOT word43 and by word35, then mixing in
    // word141, finishes it for word20.
    this.state.word118 &= (this.state.word43 ^ 0xFFFFFFFF);
    this.state.word118 &= this.state.word35;
    this.state.word118 ^= this.state.word141;
    this.state.word118 = this.state.word27 & this.state.word118;
    this.state.word118 ^= this.state.word88;
    this.state.word20 ^= this.state.word118;
    // word89 still holds word34 ^ word2. Masked with word26 and mixed with word157, it finishes
    // word103, which is ORed with word105, mixed with word113 and folded into word45.
    this.state.word89 &= this.state.word26;
    this.state.word89 ^= this.state.word157;
    this.state.word103 ^= this.state.word89;
    this.state.word103 = this.state.word105 | this.state.word103;
    this.state.word103 ^= this.state.word113;
    this.state.word45 ^= this.state.word103;
    // The last four values come from word45, word53 and word29: word103 = word45 OR word29,
    // word113 = (word53 OR word103) ^ word29 = (word53 OR word45) AND NOT word29, word89 = word53
    // AND NOT word45, word157 = word45 AND NOT word53. With word45 = 1010, word53 = 1100 and
    // word29 = 0110 these are 1110, 1000, 0100 and 0010.
    this.state.word103 = this.state.word45 | this.state.word29;
    this.state.word113 = this.state.word53 | this.state.word103;
    this.state.word113 ^= this.state.word29;
    this.state.word89 = this.state.word53 | this.state.word45;
    this.state.word89 ^= this.state.word45;
    this.state.word157 = this.state.word45 & (this.state.word53 ^ 0xFFFFFFFF);
  }
}
