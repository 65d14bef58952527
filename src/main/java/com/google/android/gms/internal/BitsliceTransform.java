/*
 * Evaluates a long, straight-line network of AND, OR, XOR and NOT gates over the words of a shared
 * BitSliceState, reading and overwriting its fields in place. Every operation is bitwise, so bit i
 * of each result depends only on bit i of its operands, and each bit position runs as an
 * independent lane of the same circuit. Many fields serve as temporaries that are reassigned
 * several times, so what a name holds depends on where in the sequence it is read, and statements
 * cannot be reordered freely. The result depends only on the field values present when transform
 * starts.
 */
package com.google.android.gms.internal;

/**
 * Applies a fixed bitsliced boolean circuit to the words held in the shared
 * {@link BitSliceState}. The byte array arguments are not read or written here.
 */
final class BitsliceTransform
  implements BlockTransform
{
  /**
   * The state object whose fields every gate reads and writes. It is fixed at construction, so
   * every call on this instance mutates that same object, and any other holder of the reference
   * sees the changes.
   */
  final BitSliceState state;
  
  /**
   * Stores the given reference without copying or checking it. A null state is accepted here and
   * only fails, with NullPointerException, at the first field access inside transform.
   */
  BitsliceTransform(BitSliceState state)
  {
    this.state = state;
  }
  
  /**
   * Runs the whole gate sequence once, top to bottom, with no branches or loops, so every call
   * performs exactly the same operations in constant time. Throughout, x ^ 0xFFFFFFFF flips every
   * bit of x, so a & (b ^ 0xFFFFFFFF) means a AND NOT b. The method's only effect is the set of
   * new field values it leaves in the state.
   */
  @Override
  public void transform(byte[] input, byte[] output)
  {
    // Builds slice67 as ((slice67 AND NOT slice34) XOR slice139 OR slice105) XOR slice69, then
    // folds it into slice64 and then slice45. Example with low bits slice67=1111, slice34=0101,
    // slice139=0011, slice105=0100 and slice69=0001: 1010, then 1001, then 1101, then 1100.
    // slice139 and slice69 are reassigned further down and slice34 is XOR-updated, so these reads
    // must come first.
    state.slice67 &= (state.slice34 ^ 0xFFFFFFFF);
    state.slice67 ^= state.slice139;
    state.slice67 |= state.slice105;
    state.slice67 ^= state.slice69;
    state.slice64 ^= state.slice67;
    state.slice45 ^= state.slice64;
    // The same pattern applies to slice114. Its value is XORed into slice96, masked by slice10 and
    // combined with slice141 before it is folded into slice43. slice96, slice114 and slice141 are
    // all overwritten in the next block, so only their effect on slice43 survives.
    state.slice114 |= state.slice2;
    state.slice114 ^= state.slice94;
    state.slice114 |= state.slice34;
    state.slice114 ^= state.slice152;
    state.slice96 ^= state.slice114;
    state.slice96 &= state.slice10;
    state.slice96 ^= state.slice141;
    state.slice43 ^= state.slice96;
    // slice30 must absorb slice78 XOR slice116 before slice78 is reused as a temporary on the
    // following lines. Moving that reassignment earlier would feed a different value into slice30,
    // which is read throughout the first part of the circuit.
    state.slice78 ^= state.slice116;
    state.slice30 ^= state.slice78;
    // From here, slice78 holds slice0 AND slice30. With low bits slice0=1010 and slice30=1100,
    // slice78=1000. The slice152 computed a few steps later is slice0 AND NOT (slice0 AND
    // slice30), which reduces to slice0 AND NOT slice30 and gives 0010.
    state.slice78 = (state.slice0 & state.slice30);
    state.slice116 = (state.slice62 & (state.slice78 ^ 0xFFFFFFFF));
    // slice96 and slice141 receive the same value here. slice141 is immediately replaced by
    // slice54 AND NOT that value. slice96 is kept, and later gets slice18 XORed into it.
    state.slice96 = (state.slice62 & state.slice78);
    state.slice141 = (state.slice62 & state.slice78);
    state.slice141 = (state.slice54 & (state.slice141 ^ 0xFFFFFFFF));
    state.slice114 = (state.slice54 & state.slice78);
    state.slice152 = (state.slice0 & (state.slice78 ^ 0xFFFFFFFF));
    // Four fields in turn receive slice62 AND NOT slice152, and each copy is then changed in its
    // own way. slice94 waits for a later XOR with slice147. slice64 takes slice30, and slice67
    // takes slice78 and slice54. slice152 itself stays until slice18 is XORed in.
    state.slice94 = (state.slice62 & (state.slice152 ^ 0xFFFFFFFF));
    state.slice64 = (state.slice62 & (state.slice152 ^ 0xFFFFFFFF));
    state.slice64 ^= state.slice30;
    state.slice67 = (state.slice62 & (state.slice152 ^ 0xFFFFFFFF));
    state.slice67 ^= state.slice78;
    state.slice67 |= state.slice54;
    state.slice152 = (state.slice62 & (state.slice152 ^ 0xFFFFFFFF));
    // This group mixes slice30 with slice160, slice163, slice108, slice59, slice38 and slice6. It
    // produces slice139, gated by slice38 and by NOT slice6, and a partial slice69 that is
    // completed further down.
    state.slice69 = (state.slice30 | state.slice160);
    state.slice69 ^= state.slice163;
    state.slice69 ^= state.slice38;
    state.slice139 = (state.slice108 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice139 &= state.slice38;
    state.slice139 ^= state.slice163;
    state.slice139 &= (state.slice6 ^ 0xFFFFFFFF);
    state.slice139 ^= state.slice69;
    state.slice69 = (state.slice160 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice69 ^= state.slice59;
    state.slice69 &= state.slice38;
    // slice97 = slice30 OR slice0 is the union that three terms split without overlap: slice0 AND
    // slice30, slice30 AND NOT slice0, and slice0 AND NOT slice30. With slice0=1010 and
    // slice30=1100 these are 1000, 0100 and 0010, which OR to 1110.
    state.slice97 = (state.slice30 | state.slice0);
    state.slice87 = (state.slice62 & (state.slice97 ^ 0xFFFFFFFF));
    state.slice87 ^= state.slice97;
    state.slice87 = (state.slice54 & (state.slice87 ^ 0xFFFFFFFF));
    state.slice111 = (state.slice62 & state.slice97);
    state.slice111 ^= state.slice30;
    state.slice114 ^= state.slice111;
    state.slice114 |= state.slice38;
    state.slice111 &= state.slice54;
    state.slice162 = (state.slice97 | state.slice54);
    // slice116 must take slice97 before slice97 is overwritten on the next line with slice116 XOR
    // slice54. Swapping these two statements would change both values.
    state.slice116 ^= state.slice97;
    state.slice97 = (state.slice116 ^ state.slice54);
    // slice18 holds slice30 AND NOT slice0. It is XORed into slice152, slice130 and slice96 before
    // it is narrowed by slice62 and merged with slice30 XOR slice0. Every earlier use therefore
    // sees the unnarrowed value.
    state.slice18 = (state.slice30 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice152 ^= state.slice18;
    state.slice152 = (state.slice152 & (state.slice54 ^ 0xFFFFFFFF));
    state.slice152 ^= state.slice153;
    state.slice130 = (state.slice18 ^ state.slice62);
    state.slice111 ^= state.slice130;
    state.slice130 = (state.slice18 & (state.slice54 ^ 0xFFFFFFFF));
    state.slice130 ^= state.slice116;
    state.slice130 |= state.slice38;
    state.slice96 ^= state.slice18;
    state.slice116 = (state.slice62 & state.slice18);
    state.slice116 ^= state.slice78;
    state.slice116 = (state.slice54 & (state.slice116 ^ 0xFFFFFFFF));
    state.slice116 ^= state.slice96;
    state.slice116 &= (state.slice38 ^ 0xFFFFFFFF);
    state.slice116 ^= state.slice97;
    state.slice18 &= state.slice62;
    // slice97 is now slice30 XOR slice0, the lanes where exactly one of the two bits is set. With
    // the example values above, it is 0110.
    state.slice97 = (state.slice30 ^ state.slice0);
    state.slice18 ^= state.slice97;
    state.slice67 ^= state.slice18;
    state.slice67 &= (state.slice38 ^ 0xFFFFFFFF);
    state.slice96 = (state.slice62 & state.slice97);
    state.slice96 ^= state.slice78;
    state.slice99 = (state.slice62 & (state.slice97 ^ 0xFFFFFFFF));
    state.slice99 ^= state.slice78;
    // The chain first forms slice60 AND NOT slice30, then XORs slice60 back in, which leaves
    // slice60 AND slice30. With slice60=1010 and slice30=1100, 0010 XOR 1010 gives 1000. The
    // result is then masked by slice38, toggled by slice30 on both sides of an AND NOT slice6, and
    // finally stored as slice14 AND NOT the result.
    state.slice78 = (state.slice60 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice78 = (state.slice60 ^ state.slice78);
    state.slice78 &= state.slice38;
    state.slice78 = (state.slice30 ^ state.slice78);
    state.slice78 &= (state.slice6 ^ 0xFFFFFFFF);
    state.slice78 = (state.slice30 ^ state.slice78);
    state.slice78 = (state.slice14 & (state.slice78 ^ 0xFFFFFFFF));
    // slice147 is slice0 AND NOT slice30, the same lanes as the slice152 formed earlier. slice144
    // and two successive values of slice99 start from slice62 AND slice147, and each is then
    // combined with different words.
    state.slice147 = (state.slice0 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice144 = (state.slice62 & state.slice147);
    state.slice66 = (state.slice54 & (state.slice144 ^ 0xFFFFFFFF));
    state.slice66 ^= state.slice64;
    state.slice66 |= state.slice38;
    state.slice66 ^= state.slice111;
    state.slice144 &= state.slice54;
    state.slice144 ^= state.slice99;
    state.slice99 = (state.slice62 & state.slice147);
    state.slice99 ^= state.slice97;
    state.slice141 ^= state.slice99;
    state.slice141 |= state.slice38;
    state.slice99 = (state.slice62 & state.slice147);
    state.slice99 ^= state.slice147;
    state.slice99 &= state.slice54;
    state.slice99 ^= state.slice18;
    state.slice130 ^= state.slice99;
    // The combination is masked with slice46 and XORed with slice66 before slice121 is updated.
    // The new slice121 is used at once to update slice161 and slice76 and to form slice130, and it
    // is read again in many later blocks.
    state.slice130 &= state.slice46;
    state.slice130 ^= state.slice66;
    state.slice121 ^= state.slice130;
    state.slice161 |= state.slice121;
    state.slice76 &= (state.slice121 ^ 0xFFFFFFFF);
    state.slice130 = (state.slice121 | state.slice157);
    state.slice66 = (state.slice54 & state.slice147);
    state.slice66 ^= state.slice153;
    state.slice66 &= (state.slice38 ^ 0xFFFFFFFF);
    state.slice66 ^= state.slice144;
    state.slice66 = (state.slice46 & (state.slice66 ^ 0xFFFFFFFF));
    state.slice66 ^= state.slice116;
    // slice9 is updated with the value gated by slice46. The block that follows derives a family
    // of terms from slice9, slice134, slice115 and slice89. slice66 is reused for three different
    // values within it.
    state.slice9 ^= state.slice66;
    state.slice66 = (state.slice9 & state.slice134);
    state.slice116 = (state.slice66 & (state.slice115 ^ 0xFFFFFFFF));
    state.slice144 = (state.slice66 & (state.slice115 ^ 0xFFFFFFFF));
    state.slice137 ^= state.slice66;
    state.slice66 = (state.slice9 & (state.slice134 ^ 0xFFFFFFFF));
    state.slice153 = (state.slice66 & (state.slice115 ^ 0xFFFFFFFF));
    state.slice153 ^= state.slice66;
    // slice99 is (slice9 AND NOT slice134) XOR slice115. slice18 and slice97 take the lanes where
    // slice89 is clear and set respectively, so they share no set bit until their later updates.
    state.slice99 = (state.slice66 ^ state.slice115);
    state.slice18 = (state.slice89 & (state.slice99 ^ 0xFFFFFFFF));
    state.slice97 = (state.slice89 & state.slice99);
    state.slice97 ^= state.slice137;
    state.slice66 &= state.slice89;
    state.slice66 ^= state.slice153;
    state.slice153 = (state.slice134 ^ state.slice9);
    state.slice137 = (state.slice153 & (state.slice89 ^ 0xFFFFFFFF));
    state.slice151 ^= state.slice153;
    state.slice111 = (state.slice89 & state.slice151);
    state.slice64 = (state.slice89 & (state.slice151 ^ 0xFFFFFFFF));
    state.slice64 ^= state.slice9;
    // slice74 = slice134 OR slice9, and removing slice9 leaves slice124 = slice134 AND NOT slice9.
    // With slice134=1100 and slice9=1010, 1110 AND 0101 gives 0100. The same value is formed again
    // further down as a fresh slice151.
    state.slice74 = (state.slice134 | state.slice9);
    state.slice124 = (state.slice74 & (state.slice9 ^ 0xFFFFFFFF));
    state.slice143 = (state.slice89 | state.slice124);
    state.slice143 ^= state.slice99;
    state.slice164 ^= state.slice124;
    state.slice124 = (state.slice164 & state.slice89);
    state.slice124 ^= state.slice9;
    state.slice164 &= state.slice89;
    // slice116 is XORed with slice74 and folded into slice164 before slice116 is rebuilt from
    // slice9, slice115 and slice134. Reversing that order would fold in the new value instead.
    state.slice116 ^= state.slice74;
    state.slice164 ^= state.slice116;
    state.slice86 ^= state.slice74;
    state.slice86 = (state.slice86 & (state.slice89 ^ 0xFFFFFFFF));
    state.slice116 = (state.slice9 & (state.slice115 ^ 0xFFFFFFFF));
    state.slice116 ^= state.slice134;
    state.slice116 = (state.slice116 & (state.slice89 ^ 0xFFFFFFFF));
    state.slice116 ^= state.slice151;
    state.slice151 = (state.slice134 & (state.slice9 ^ 0xFFFFFFFF));
    state.slice144 ^= state.slice151;
    state.slice18 ^= state.slice144;
    state.slice144 = (state.slice151 & (state.slice115 ^ 0xFFFFFFFF));
    state.slice144 ^= state.slice74;
    state.slice111 ^= state.slice144;
    state.slice137 ^= state.slice144;
    // slice151 is narrowed by NOT slice115 and combined with slice9 to update slice158. It is then
    // rebuilt as (slice89 OR (slice9 XOR slice115)) XOR slice153, a value read once, by slice64,
    // after the new slice96 exists.
    state.slice151 = (state.slice151 & (state.slice115 ^ 0xFFFFFFFF));
    state.slice151 ^= state.slice9;
    state.slice158 ^= state.slice151;
    state.slice151 = (state.slice9 ^ state.slice115);
    state.slice151 = (state.slice89 | state.slice151);
    state.slice151 ^= state.slice153;
    // slice94 finally takes slice147, is gated by slice54 and is combined with slice96 to update
    // slice67. After that, slice94 and slice96 are reused for unrelated values built from
    // slice126, slice30, slice38 and slice6.
    state.slice94 ^= state.slice147;
    state.slice94 &= state.slice54;
    state.slice94 ^= state.slice96;
    state.slice67 ^= state.slice94;
    state.slice94 = (state.slice126 ^ state.slice30);
    state.slice94 &= (state.slice38 ^ 0xFFFFFFFF);
    state.slice94 ^= state.slice126;
    state.slice94 |= state.slice6;
    // slice126 here is slice60 AND NOT slice30. It is read by slice65 and slice96 before it is
    // overwritten inside the block driven by slice96.
    state.slice126 = (state.slice60 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice65 ^= state.slice126;
    state.slice65 |= state.slice6;
    state.slice96 = (state.slice126 & state.slice38);
    state.slice96 ^= state.slice163;
    state.slice96 |= state.slice6;
    state.slice96 ^= state.slice126;
    // The new slice96, gated by slice14 and combined with slice139 and slice33, becomes the main
    // input of the next block, where it is paired with slice41, slice57 and slice3.
    state.slice96 = (state.slice14 & state.slice96);
    state.slice96 ^= state.slice139;
    state.slice96 ^= state.slice33;
    state.slice164 &= (state.slice96 ^ 0xFFFFFFFF);
    state.slice164 ^= state.slice137;
    // slice137 is first slice96 AND NOT slice41, which feeds slice139 and, after an XOR with
    // slice57, slice13. It is then reassigned to slice41 OR slice96, the version that slice126,
    // slice163, slice147, slice128, slice144 and slice131 read.
    state.slice137 = (state.slice96 & (state.slice41 ^ 0xFFFFFFFF));
    state.slice139 = (state.slice57 & state.slice137);
    state.slice137 ^= state.slice57;
    state.slice13 ^= state.slice137;
    state.slice158 |= state.slice96;
    state.slice137 = (state.slice41 | state.slice96);
    state.slice126 = (state.slice57 & (state.slice137 ^ 0xFFFFFFFF));
    state.slice126 ^= state.slice96;
    state.slice126 &= state.slice3;
    state.slice163 = (state.slice57 & state.slice137);
    state.slice147 = (state.slice57 & (state.slice137 ^ 0xFFFFFFFF));
    state.slice153 = (state.slice3 & (state.slice147 ^ 0xFFFFFFFF));
    state.slice153 ^= state.slice128;
    state.slice128 = (state.slice137 & (state.slice96 ^ 0xFFFFFFFF));
    state.slice144 = (state.slice137 ^ state.slice57);
    state.slice74 = (state.slice3 | state.slice144);
    // The old slice131 is combined into slice137 XOR slice131 and passed to slice126 before
    // slice131 is overwritten with slice96 AND slice41. These statements must stay in this order.
    state.slice131 = (state.slice137 ^ state.slice131);
    state.slice126 ^= state.slice131;
    state.slice131 = (state.slice96 & state.slice41);
    state.slice99 = (state.slice3 | state.slice131);
    state.slice100 = (state.slice131 ^ state.slice57);
    state.slice100 ^= state.slice3;
    // slice138 = slice96 AND NOT slice131 updates slice139, slice72 and slice150. slice150 must
    // take it before slice138 is replaced by slice3 AND NOT the new slice150.
    state.slice138 = (state.slice96 & (state.slice131 ^ 0xFFFFFFFF));
    state.slice139 ^= state.slice138;
    state.slice72 ^= state.slice138;
    state.slice72 |= state.slice3;
    state.slice72 ^= state.slice57;
    state.slice150 ^= state.slice138;
    state.slice138 = (state.slice3 & (state.slice150 ^ 0xFFFFFFFF));
    state.slice106 = (state.slice41 ^ state.slice96);
    state.slice163 ^= state.slice106;
    state.slice163 |= state.slice3;
    state.slice155 = (state.slice57 & state.slice106);
    state.slice155 ^= state.slice131;
    state.slice155 &= (state.slice3 ^ 0xFFFFFFFF);
    state.slice155 ^= state.slice150;
    state.slice150 = (state.slice57 & state.slice106);
    state.slice150 ^= state.slice128;
    state.slice150 = (state.slice3 & (state.slice150 ^ 0xFFFFFFFF));
    // slice106 is rebuilt from its own prior value, as slice57 AND NOT (slice41 XOR slice96), and
    // then combined with slice137, slice3 and slice147.
    state.slice106 = (state.slice57 & (state.slice106 ^ 0xFFFFFFFF));
    state.slice106 ^= state.slice137;
    state.slice106 |= state.slice3;
    state.slice106 ^= state.slice147;
    // slice79 takes slice96 and is XORed into both slice163 and slice127. Several earlier
    // temporaries (slice124, slice18, slice64, slice111 and slice86) are then finished by
    // combining them with slice96 through OR or AND NOT.
    state.slice79 ^= state.slice96;
    state.slice163 ^= state.slice79;
    state.slice127 ^= state.slice79;
    state.slice124 |= state.slice96;
    state.slice124 ^= state.slice66;
    state.slice66 = (state.slice3 & (state.slice96 ^ 0xFFFFFFFF));
    state.slice66 ^= state.slice139;
    state.slice18 &= (state.slice96 ^ 0xFFFFFFFF);
    state.slice18 ^= state.slice97;
    state.slice64 &= (state.slice96 ^ 0xFFFFFFFF);
    state.slice64 ^= state.slice151;
    state.slice151 = (state.slice57 & (state.slice96 ^ 0xFFFFFFFF));
    state.slice151 ^= state.slice96;
    state.slice150 ^= state.slice151;
    state.slice151 |= state.slice3;
    state.slice111 &= (state.slice96 ^ 0xFFFFFFFF);
    state.slice111 ^= state.slice116;
    state.slice86 |= state.slice96;
    state.slice86 ^= state.slice143;
    // The old slice59 is folded into slice143 before slice59 is overwritten with slice143 AND
    // slice38. slice143 is then rebuilt from slice108 and slice160, and slice75 is narrowed by NOT
    // slice30 and masked by slice38.
    state.slice143 = (state.slice75 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice143 ^= state.slice59;
    state.slice59 = (state.slice143 & state.slice38);
    state.slice71 ^= state.slice143;
    state.slice143 = (state.slice108 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice143 ^= state.slice160;
    state.slice59 ^= state.slice143;
    state.slice59 |= state.slice6;
    state.slice75 &= (state.slice30 ^ 0xFFFFFFFF);
    state.slice75 ^= state.slice108;
    state.slice75 &= state.slice38;
    // slice160 = slice30 XOR slice62 reaches slice162, slice141 and slice87. slice87 then feeds
    // slice114, which is replaced by slice46 AND NOT itself and combined with slice67 before
    // slice11 is updated.
    state.slice160 = (state.slice30 ^ state.slice62);
    state.slice162 ^= state.slice160;
    state.slice141 ^= state.slice162;
    state.slice87 ^= state.slice160;
    state.slice114 ^= state.slice87;
    state.slice114 = (state.slice46 & (state.slice114 ^ 0xFFFFFFFF));
    state.slice114 ^= state.slice67;
    state.slice11 ^= state.slice114;
    // slice114 is reused as (slice30 OR slice60) XOR slice92 and folded into slice69 and slice75.
    // The same OR term is formed again for slice75, this time combined with slice22 and ending as
    // slice14 AND NOT the result.
    state.slice114 = (state.slice30 | state.slice60);
    state.slice114 ^= state.slice92;
    state.slice69 ^= state.slice114;
    state.slice75 ^= state.slice114;
    state.slice59 ^= state.slice75;
    state.slice75 = (state.slice30 | state.slice60);
    state.slice75 ^= state.slice22;
    state.slice75 &= (state.slice38 ^ 0xFFFFFFFF);
    state.slice75 |= state.slice6;
    state.slice75 ^= state.slice69;
    state.slice75 = (state.slice14 & (state.slice75 ^ 0xFFFFFFFF));
    state.slice69 = (state.slice30 | state.slice108);
    state.slice69 &= state.slice38;
    state.slice69 ^= state.slice143;
    state.slice94 ^= state.slice69;
    state.slice78 ^= state.slice94;
    // slice29 is updated here, and many of the following terms pair it with slice45, slice121 and
    // slice37. slice78 is reused as slice45 XOR slice29 and is read much later, in the block
    // driven by slice53.
    state.slice29 ^= state.slice78;
    state.slice78 = (state.slice45 ^ state.slice29);
    state.slice95 |= state.slice29;
    state.slice95 ^= state.slice73;
    // slice73 and slice95 take complementary lanes from the same base: slice95 AND NOT slice121,
    // and slice121 AND NOT slice95. They go on to update slice34 and slice149. The same split with
    // slice145 and slice85 then updates slice62 and slice52.
    state.slice73 = (state.slice95 & (state.slice121 ^ 0xFFFFFFFF));
    state.slice95 = (state.slice121 & (state.slice95 ^ 0xFFFFFFFF));
    state.slice113 &= (state.slice29 ^ 0xFFFFFFFF);
    state.slice113 ^= state.slice110;
    state.slice73 ^= state.slice113;
    state.slice34 ^= state.slice73;
    state.slice95 ^= state.slice113;
    state.slice149 ^= state.slice95;
    state.slice145 &= (state.slice29 ^ 0xFFFFFFFF);
    state.slice145 ^= state.slice85;
    state.slice85 = (state.slice145 & (state.slice121 ^ 0xFFFFFFFF));
    state.slice145 = (state.slice121 & (state.slice145 ^ 0xFFFFFFFF));
    // slice95 = slice45 AND NOT slice29, slice110 = slice45 AND slice29, and slice94 = slice29 AND
    // NOT slice45 cover the lanes of slice45 OR slice29 without overlap. slice143 and slice145
    // repeat the first and third of these.
    state.slice95 = (state.slice45 & (state.slice29 ^ 0xFFFFFFFF));
    state.slice113 = (state.slice95 & (state.slice37 ^ 0xFFFFFFFF));
    state.slice73 = (state.slice95 & (state.slice37 ^ 0xFFFFFFFF));
    state.slice110 = (state.slice45 & state.slice29);
    state.slice94 = (state.slice29 & (state.slice110 ^ 0xFFFFFFFF));
    state.slice69 = (state.slice37 | state.slice94);
    state.slice143 = (state.slice29 | state.slice45);
    state.slice143 &= (state.slice29 ^ 0xFFFFFFFF);
    state.slice107 |= state.slice29;
    state.slice107 ^= state.slice120;
    state.slice85 ^= state.slice107;
    state.slice62 ^= state.slice85;
    state.slice145 ^= state.slice107;
    state.slice52 ^= state.slice145;
    state.slice145 = (state.slice29 & (state.slice45 ^ 0xFFFFFFFF));
    // slice122 takes slice30. slice68 is then built from it together with slice38, slice152,
    // slice46 and slice141 to update slice61. That new value drives the next block, with slice15,
    // slice31, slice23, slice7 and slice39.
    state.slice122 ^= state.slice30;
    state.slice68 ^= state.slice122;
    state.slice68 &= (state.slice38 ^ 0xFFFFFFFF);
    state.slice68 ^= state.slice152;
    state.slice68 &= state.slice46;
    state.slice68 ^= state.slice141;
    state.slice61 ^= state.slice68;
    state.slice68 = (state.slice31 | state.slice61);
    // slice141 and slice152 both start as slice15 AND NOT slice61. They diverge later, because
    // each takes a different value of slice133: first slice23 XOR slice61, then slice23 AND NOT
    // slice61.
    state.slice141 = (state.slice15 & (state.slice61 ^ 0xFFFFFFFF));
    state.slice152 = (state.slice15 & (state.slice61 ^ 0xFFFFFFFF));
    state.slice122 = (state.slice15 & state.slice61);
    state.slice122 = (state.slice31 & (state.slice122 ^ 0xFFFFFFFF));
    state.slice133 ^= state.slice61;
    state.slice107 = (state.slice61 & (state.slice23 ^ 0xFFFFFFFF));
    state.slice85 = (state.slice15 & state.slice107);
    state.slice120 = (state.slice61 & (state.slice107 ^ 0xFFFFFFFF));
    state.slice114 = (state.slice31 & (state.slice120 ^ 0xFFFFFFFF));
    state.slice92 = (state.slice15 & (state.slice107 ^ 0xFFFFFFFF));
    state.slice92 ^= state.slice107;
    // slice67 = slice61 AND slice23 is read for slice87 and slice139 before it is reassigned to
    // slice15 AND NOT slice133 and masked by slice31.
    state.slice67 = (state.slice61 & state.slice23);
    state.slice87 = (state.slice67 ^ state.slice15);
    state.slice68 ^= state.slice87;
    state.slice87 &= state.slice31;
    state.slice160 = (state.slice15 & state.slice61);
    state.slice162 = (state.slice15 & (state.slice61 ^ 0xFFFFFFFF));
    state.slice162 &= state.slice31;
    state.slice162 ^= state.slice140;
    state.slice162 = (state.slice7 & (state.slice162 ^ 0xFFFFFFFF));
    state.slice140 = (state.slice15 & (state.slice61 ^ 0xFFFFFFFF));
    state.slice140 ^= state.slice107;
    state.slice107 = (state.slice15 & state.slice61);
    state.slice107 ^= state.slice67;
    state.slice116 = (state.slice107 & state.slice31);
    state.slice97 = (state.slice107 & (state.slice31 ^ 0xFFFFFFFF));
    state.slice97 ^= state.slice107;
    state.slice97 = (state.slice7 & state.slice97);
    state.slice97 |= state.slice39;
    state.slice107 = (state.slice15 & state.slice61);
    state.slice139 = (state.slice15 & (state.slice61 ^ 0xFFFFFFFF));
    state.slice139 ^= state.slice67;
    state.slice139 &= state.slice31;
    state.slice139 ^= state.slice133;
    state.slice139 = (state.slice7 & state.slice139);
    // slice133 is slice23 XOR slice61 at this point. It is later replaced by slice23 AND NOT
    // slice61, so the XORs into slice107, slice141 and slice87 must come first.
    state.slice133 = (state.slice23 ^ state.slice61);
    state.slice107 ^= state.slice133;
    state.slice107 = (state.slice107 & (state.slice31 ^ 0xFFFFFFFF));
    state.slice107 ^= state.slice140;
    state.slice67 = (state.slice15 & (state.slice133 ^ 0xFFFFFFFF));
    state.slice67 &= state.slice31;
    state.slice141 ^= state.slice133;
    state.slice116 ^= state.slice141;
    state.slice116 = (state.slice7 & state.slice116);
    state.slice116 ^= state.slice68;
    state.slice87 ^= state.slice133;
    state.slice136 ^= state.slice87;
    state.slice87 = (state.slice61 & (state.slice110 ^ 0xFFFFFFFF));
    state.slice133 = (state.slice23 & (state.slice61 ^ 0xFFFFFFFF));
    state.slice68 = (state.slice31 & (state.slice133 ^ 0xFFFFFFFF));
    state.slice68 ^= state.slice140;
    state.slice68 = (state.slice7 & state.slice68);
    state.slice152 ^= state.slice133;
    state.slice140 = (state.slice31 & (state.slice152 ^ 0xFFFFFFFF));
    state.slice140 ^= state.slice120;
    state.slice68 ^= state.slice140;
    state.slice68 &= (state.slice39 ^ 0xFFFFFFFF);
    state.slice68 ^= state.slice116;
    // slice50 receives the combined slice68 value. It is read again when the terms built from
    // slice26 and slice4 are formed.
    state.slice50 ^= state.slice68;
    state.slice152 = (state.slice31 & (state.slice152 ^ 0xFFFFFFFF));
    state.slice152 ^= state.slice92;
    state.slice162 ^= state.slice152;
    state.slice152 = (state.slice133 | state.slice61);
    state.slice160 ^= state.slice152;
    state.slice122 ^= state.slice160;
    state.slice122 = (state.slice7 & state.slice122);
    state.slice122 ^= state.slice114;
    state.slice122 |= state.slice39;
    state.slice122 ^= state.slice136;
    // The accumulated slice122 is XORed with slice28. slice122 is read again later as the partner
    // of slice60 and of slice6.
    state.slice122 ^= state.slice28;
    state.slice85 ^= state.slice152;
    state.slice67 ^= state.slice85;
    state.slice139 ^= state.slice67;
    state.slice139 &= (state.slice39 ^ 0xFFFFFFFF);
    state.slice139 ^= state.slice162;
    // slice54 is updated with the slice139 value masked by NOT slice39. slice54 was read heavily
    // in the early blocks, and the later block driven by slice0 reads this new value.
    state.slice54 ^= state.slice139;
    state.slice139 = (state.slice15 & state.slice133);
    state.slice139 ^= state.slice133;
    state.slice139 = (state.slice7 & (state.slice139 ^ 0xFFFFFFFF));
    state.slice139 ^= state.slice107;
    state.slice97 ^= state.slice139;
    state.slice32 ^= state.slice97;
    // slice108 is narrowed by NOT slice30 only now, after the earlier reads of its previous value.
    // Its combination with slice60, slice38, slice6 and slice71 updates slice75 and then slice55.
    state.slice108 &= (state.slice30 ^ 0xFFFFFFFF);
    state.slice108 ^= state.slice60;
    state.slice108 &= state.slice38;
    state.slice108 |= state.slice6;
    state.slice108 ^= state.slice71;
    state.slice75 ^= state.slice108;
    state.slice55 ^= state.slice75;
    // slice91 = slice55 AND NOT slice91 reads its own earlier value. slice48 is narrowed by NOT
    // slice55 here and continued after slice98 is formed.
    state.slice48 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice91 = (state.slice55 & (state.slice91 ^ 0xFFFFFFFF));
    state.slice75 = (state.slice30 | state.slice60);
    state.slice75 = (state.slice38 & (state.slice75 ^ 0xFFFFFFFF));
    state.slice65 ^= state.slice75;
    state.slice65 = (state.slice14 & state.slice65);
    state.slice65 ^= state.slice59;
    state.slice51 ^= state.slice65;
    state.slice142 ^= state.slice51;
    // slice51 is updated from the slice65 term gated by slice14, and slice142 takes it. The block
    // that follows combines slice51, slice5, slice27 and slice121.
    state.slice65 = (state.slice5 | state.slice51);
    state.slice59 = (state.slice27 | state.slice65);
    state.slice59 |= state.slice121;
    state.slice65 |= state.slice27;
    // slice75 = slice51 AND NOT slice5, and slice139 = slice51 AND NOT slice75 reduces to slice51
    // AND slice5. With slice51=1100 and slice5=1010, slice75=0100 and slice139=1000.
    state.slice75 = (state.slice51 & (state.slice5 ^ 0xFFFFFFFF));
    state.slice108 = (state.slice75 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice71 = (state.slice75 & (state.slice121 ^ 0xFFFFFFFF));
    state.slice97 = (state.slice75 ^ state.slice27);
    state.slice97 ^= state.slice121;
    state.slice139 = (state.slice51 & (state.slice75 ^ 0xFFFFFFFF));
    state.slice107 = (state.slice121 | state.slice139);
    state.slice107 ^= state.slice51;
    state.slice133 = (state.slice139 ^ state.slice27);
    state.slice133 &= (state.slice121 ^ 0xFFFFFFFF);
    state.slice133 ^= state.slice157;
    state.slice65 ^= state.slice139;
    state.slice65 &= (state.slice121 ^ 0xFFFFFFFF);
    state.slice65 ^= state.slice51;
    state.slice139 = (state.slice75 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice157 = (state.slice27 | state.slice75);
    state.slice76 ^= state.slice157;
    state.slice157 = (state.slice51 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice162 = (state.slice51 & state.slice5);
    state.slice67 = (state.slice5 ^ state.slice51);
    state.slice85 = (state.slice67 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice85 ^= state.slice162;
    state.slice161 ^= state.slice85;
    state.slice85 = (state.slice67 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice85 ^= state.slice75;
    state.slice157 ^= state.slice67;
    state.slice157 |= state.slice121;
    // slice75 is reassigned to slice5 AND NOT slice51, the mirror of its earlier value. Statements
    // below that read slice75 see these lanes.
    state.slice75 = (state.slice5 & (state.slice51 ^ 0xFFFFFFFF));
    state.slice162 = (state.slice27 | state.slice75);
    state.slice162 ^= state.slice67;
    state.slice157 ^= state.slice162;
    state.slice162 = (state.slice27 | state.slice75);
    state.slice162 ^= state.slice5;
    state.slice152 = (state.slice121 | state.slice162);
    state.slice71 ^= state.slice162;
    // slice162 = slice75 OR slice51 equals slice5 OR slice51 here. slice136 is rebuilt from
    // slice162 AND NOT slice27 three times, and each copy is combined differently to update
    // slice130 and slice59, then slice152, then slice136 itself.
    state.slice162 = (state.slice75 | state.slice51);
    state.slice136 = (state.slice162 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice130 ^= state.slice136;
    state.slice59 ^= state.slice136;
    state.slice136 = (state.slice162 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice136 ^= state.slice51;
    state.slice152 ^= state.slice136;
    state.slice136 = (state.slice162 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice136 ^= state.slice67;
    state.slice136 |= state.slice121;
    state.slice139 ^= state.slice162;
    state.slice136 ^= state.slice139;
    state.slice139 = (state.slice75 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice139 ^= state.slice67;
    state.slice139 |= state.slice121;
    state.slice139 ^= state.slice142;
    state.slice108 ^= state.slice75;
    state.slice108 ^= state.slice121;
    // slice1 and slice25 each read their own previous value, and slice33 is also read, before all
    // three are overwritten below. This short chain updates slice80 and then slice12.
    state.slice1 = (state.slice17 & (state.slice1 ^ 0xFFFFFFFF));
    state.slice25 = (state.slice1 & (state.slice25 ^ 0xFFFFFFFF));
    state.slice25 = (state.slice33 & (state.slice25 ^ 0xFFFFFFFF));
    state.slice80 ^= state.slice25;
    state.slice80 |= state.slice63;
    state.slice80 ^= state.slice103;
    state.slice12 ^= state.slice80;
    state.slice80 = (state.slice12 & (state.slice101 ^ 0xFFFFFFFF));
    state.slice80 &= (state.slice36 ^ 0xFFFFFFFF);
    // slice103 and slice1 both start as slice12 AND slice4, but are XORed with different words,
    // slice20 and slice70.
    state.slice103 = (state.slice12 & state.slice4);
    state.slice103 ^= state.slice20;
    state.slice25 = (state.slice4 ^ state.slice12);
    state.slice33 = (state.slice12 & (state.slice112 ^ 0xFFFFFFFF));
    state.slice33 ^= state.slice112;
    state.slice33 |= state.slice36;
    state.slice1 = (state.slice12 & state.slice4);
    state.slice1 ^= state.slice70;
    state.slice70 = (state.slice12 & (state.slice146 ^ 0xFFFFFFFF));
    state.slice70 ^= state.slice112;
    state.slice17 = (state.slice70 | state.slice36);
    state.slice17 ^= state.slice25;
    state.slice70 |= state.slice36;
    state.slice70 ^= state.slice1;
    state.slice70 |= state.slice28;
    state.slice1 = (state.slice12 & (state.slice20 ^ 0xFFFFFFFF));
    state.slice1 ^= state.slice98;
    state.slice33 ^= state.slice1;
    state.slice104 = (state.slice12 & state.slice104);
    state.slice104 |= state.slice36;
    state.slice1 = (state.slice12 & (state.slice4 ^ 0xFFFFFFFF));
    state.slice1 ^= state.slice146;
    state.slice104 ^= state.slice1;
    state.slice70 ^= state.slice104;
    // slice129 = slice12 AND NOT slice129 reads its earlier value and updates slice80. It is then
    // rebuilt from slice146, slice36, slice103, slice28 and slice17.
    state.slice129 = (state.slice12 & (state.slice129 ^ 0xFFFFFFFF));
    state.slice129 ^= state.slice101;
    state.slice80 ^= state.slice129;
    state.slice129 = (state.slice12 & (state.slice146 ^ 0xFFFFFFFF));
    state.slice129 = (state.slice129 & (state.slice36 ^ 0xFFFFFFFF));
    state.slice129 ^= state.slice103;
    state.slice129 = (state.slice129 & (state.slice28 ^ 0xFFFFFFFF));
    state.slice129 ^= state.slice17;
    state.slice146 = (state.slice12 & state.slice146);
    state.slice146 ^= state.slice112;
    state.slice77 ^= state.slice146;
    state.slice77 |= state.slice28;
    state.slice77 ^= state.slice33;
    // slice63 is updated, and the next block pairs it with slice31, slice39, slice55, slice47 and
    // slice89.
    state.slice33 = (state.slice58 & (state.slice77 ^ 0xFFFFFFFF));
    state.slice33 ^= state.slice70;
    state.slice63 ^= state.slice33;
    state.slice33 = (state.slice31 & (state.slice63 ^ 0xFFFFFFFF));
    state.slice112 = (state.slice39 & (state.slice33 ^ 0xFFFFFFFF));
    state.slice17 = (state.slice33 ^ state.slice39);
    state.slice17 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice103 = (state.slice39 & state.slice33);
    state.slice103 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice103 ^= state.slice33;
    state.slice101 = (state.slice31 & (state.slice33 ^ 0xFFFFFFFF));
    state.slice104 = (state.slice39 & (state.slice101 ^ 0xFFFFFFFF));
    state.slice104 ^= state.slice101;
    state.slice101 = (state.slice39 & (state.slice101 ^ 0xFFFFFFFF));
    state.slice101 |= state.slice55;
    state.slice1 = (state.slice39 & (state.slice33 ^ 0xFFFFFFFF));
    // slice98 = slice63 XOR slice31 feeds slice25, slice142, slice67 and slice112 before it is
    // reassigned to slice39 AND NOT itself.
    state.slice98 = (state.slice63 ^ state.slice31);
    state.slice25 = (state.slice39 & state.slice98);
    state.slice25 ^= state.slice33;
    state.slice142 = (state.slice39 & state.slice98);
    state.slice67 = (state.slice98 ^ state.slice39);
    state.slice67 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice112 ^= state.slice98;
    state.slice101 ^= state.slice112;
    state.slice98 = (state.slice39 & (state.slice98 ^ 0xFFFFFFFF));
    state.slice98 ^= state.slice33;
    state.slice48 ^= state.slice98;
    state.slice48 = (state.slice47 & (state.slice48 ^ 0xFFFFFFFF));
    state.slice98 = (state.slice63 & state.slice31);
    state.slice98 = (state.slice39 & state.slice98);
    state.slice98 ^= state.slice31;
    state.slice98 |= state.slice55;
    state.slice33 = (state.slice39 & (state.slice63 ^ 0xFFFFFFFF));
    state.slice98 ^= state.slice33;
    // slice124 and slice164 are finished by masking with slice63 and update slice12 and slice30.
    // slice164 is then reused as slice63 OR slice31.
    state.slice124 = (state.slice63 & (state.slice124 ^ 0xFFFFFFFF));
    state.slice124 ^= state.slice64;
    state.slice12 ^= state.slice124;
    state.slice164 &= (state.slice63 ^ 0xFFFFFFFF);
    state.slice164 ^= state.slice86;
    state.slice30 ^= state.slice164;
    state.slice164 = (state.slice63 | state.slice31);
    state.slice118 ^= state.slice164;
    state.slice124 = (state.slice55 & (state.slice118 ^ 0xFFFFFFFF));
    state.slice124 ^= state.slice104;
    state.slice124 = (state.slice47 & (state.slice124 ^ 0xFFFFFFFF));
    state.slice118 |= state.slice55;
    state.slice64 = (state.slice55 & (state.slice164 ^ 0xFFFFFFFF));
    state.slice64 ^= state.slice112;
    state.slice64 = (state.slice47 & state.slice64);
    state.slice112 = (state.slice39 & state.slice63);
    state.slice111 = (state.slice63 & (state.slice111 ^ 0xFFFFFFFF));
    state.slice111 ^= state.slice86;
    state.slice26 ^= state.slice111;
    // From slice34 and slice26 come XOR (slice86), AND (slice33), slice34 AND NOT slice26
    // (slice162) and slice26 AND NOT slice34 (slice160). slice114 = slice26 OR slice162 reduces to
    // slice26 OR slice34, the same lanes as slice92.
    state.slice111 = (state.slice50 & state.slice26);
    state.slice86 = (state.slice34 ^ state.slice26);
    state.slice33 = (state.slice34 & state.slice26);
    state.slice162 = (state.slice34 & (state.slice26 ^ 0xFFFFFFFF));
    state.slice114 = (state.slice26 | state.slice162);
    state.slice160 = (state.slice26 & (state.slice34 ^ 0xFFFFFFFF));
    state.slice92 = (state.slice26 | state.slice34);
    state.slice68 = (state.slice39 & (state.slice63 ^ 0xFFFFFFFF));
    state.slice68 ^= state.slice63;
    state.slice116 = (state.slice68 & (state.slice55 ^ 0xFFFFFFFF));
    state.slice158 &= state.slice63;
    state.slice158 ^= state.slice18;
    state.slice40 ^= state.slice158;
    state.slice123 ^= state.slice63;
    state.slice91 ^= state.slice123;
    state.slice67 ^= state.slice123;
    state.slice67 = (state.slice47 & state.slice67);
    state.slice67 ^= state.slice91;
    // slice91 = slice63 AND NOT slice31 feeds slice142, slice125, slice112 and slice1 unchanged
    // until it is ORed with slice31.
    state.slice91 = (state.slice63 & (state.slice31 ^ 0xFFFFFFFF));
    state.slice142 ^= state.slice91;
    state.slice17 ^= state.slice142;
    state.slice48 ^= state.slice17;
    state.slice125 ^= state.slice91;
    state.slice125 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice125 ^= state.slice25;
    state.slice125 = (state.slice47 & state.slice125);
    state.slice125 ^= state.slice103;
    state.slice125 |= state.slice89;
    state.slice112 ^= state.slice91;
    state.slice112 = (state.slice47 & (state.slice112 ^ 0xFFFFFFFF));
    state.slice112 ^= state.slice101;
    state.slice125 ^= state.slice112;
    state.slice8 ^= state.slice125;
    state.slice125 = (state.slice39 & state.slice91);
    state.slice125 ^= state.slice91;
    state.slice125 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice125 ^= state.slice164;
    state.slice124 ^= state.slice125;
    state.slice124 &= (state.slice89 ^ 0xFFFFFFFF);
    state.slice124 ^= state.slice48;
    state.slice124 ^= state.slice58;
    state.slice1 ^= state.slice91;
    state.slice116 ^= state.slice1;
    state.slice64 ^= state.slice116;
    // (slice63 AND NOT slice31) OR slice31 equals slice63 OR slice31, so slice91 now covers the
    // same lanes as slice164.
    state.slice91 |= state.slice31;
    state.slice116 = (state.slice91 ^ state.slice39);
    state.slice116 &= (state.slice55 ^ 0xFFFFFFFF);
    state.slice116 ^= state.slice68;
    state.slice116 = (state.slice47 & (state.slice116 ^ 0xFFFFFFFF));
    state.slice116 ^= state.slice98;
    state.slice116 |= state.slice89;
    state.slice116 ^= state.slice67;
    // slice60 is updated here. slice116 = (slice30 OR slice60) XOR slice60 reduces to slice30 AND
    // NOT slice60: with slice30=1100 and slice60=1010, 1110 XOR 1010 gives 0100. slice67, slice68
    // and slice48 each receive slice60 AND NOT slice30.
    state.slice60 ^= state.slice116;
    state.slice116 = (state.slice30 | state.slice60);
    state.slice116 ^= state.slice60;
    state.slice67 = (state.slice60 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice98 = (state.slice60 & (state.slice122 ^ 0xFFFFFFFF));
    state.slice68 = (state.slice60 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice1 = (state.slice30 | state.slice60);
    state.slice48 = (state.slice60 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice91 = (state.slice39 & state.slice91);
    state.slice91 ^= state.slice164;
    state.slice118 ^= state.slice91;
    state.slice118 = (state.slice47 & state.slice118);
    state.slice91 |= state.slice55;
    state.slice91 ^= state.slice104;
    state.slice118 ^= state.slice91;
    state.slice118 &= (state.slice89 ^ 0xFFFFFFFF);
    state.slice118 ^= state.slice64;
    state.slice10 ^= state.slice118;
    // slice77 is finished with NOT slice58 and slice70 and updates slice53. That drives a block
    // with slice29, slice37, slice45, slice61 and slice7, and it also reads slice78, slice110,
    // slice145 and slice94 as set earlier.
    state.slice77 &= (state.slice58 ^ 0xFFFFFFFF);
    state.slice77 ^= state.slice70;
    state.slice53 ^= state.slice77;
    state.slice77 = (state.slice29 ^ state.slice53);
    state.slice77 &= (state.slice37 ^ 0xFFFFFFFF);
    state.slice70 = (state.slice53 & state.slice110);
    state.slice70 &= (state.slice37 ^ 0xFFFFFFFF);
    state.slice118 = (state.slice53 & state.slice145);
    state.slice118 ^= state.slice78;
    state.slice118 &= (state.slice37 ^ 0xFFFFFFFF);
    state.slice64 = (state.slice53 & state.slice78);
    state.slice64 ^= state.slice78;
    state.slice91 = (state.slice53 & (state.slice29 ^ 0xFFFFFFFF));
    state.slice91 &= state.slice37;
    state.slice104 = (state.slice53 & (state.slice45 ^ 0xFFFFFFFF));
    state.slice113 ^= state.slice104;
    state.slice113 &= state.slice61;
    state.slice104 = (state.slice53 & (state.slice45 ^ 0xFFFFFFFF));
    state.slice104 ^= state.slice94;
    state.slice118 ^= state.slice104;
    state.slice113 ^= state.slice118;
    state.slice113 |= state.slice7;
    state.slice118 = (state.slice95 ^ state.slice53);
    state.slice118 ^= state.slice37;
    state.slice104 = (state.slice53 & (state.slice29 ^ 0xFFFFFFFF));
    state.slice104 ^= state.slice29;
    state.slice164 = (state.slice104 & (state.slice37 ^ 0xFFFFFFFF));
    state.slice164 ^= state.slice78;
    state.slice104 = (state.slice37 | state.slice104);
    state.slice104 = (state.slice53 ^ state.slice104);
    state.slice104 &= state.slice61;
    state.slice104 ^= state.slice164;
    state.slice113 ^= state.slice104;
    // slice2 is updated. slice113, slice104 and slice125 each receive slice2 AND NOT slice149, and
    // slice125 XOR slice2 then leaves slice2 AND slice149. With slice2=1100 and slice149=1010,
    // 0100 XOR 1100 gives 1000.
    state.slice2 ^= state.slice113;
    state.slice113 = (state.slice2 & (state.slice149 ^ 0xFFFFFFFF));
    state.slice104 = (state.slice2 & (state.slice149 ^ 0xFFFFFFFF));
    state.slice164 = (state.slice162 & state.slice2);
    state.slice164 |= state.slice10;
    state.slice125 = (state.slice2 & (state.slice149 ^ 0xFFFFFFFF));
    state.slice125 ^= state.slice2;
    state.slice112 = (state.slice86 & (state.slice2 ^ 0xFFFFFFFF));
    state.slice101 = (state.slice2 & (state.slice160 ^ 0xFFFFFFFF));
    state.slice101 &= (state.slice10 ^ 0xFFFFFFFF);
    state.slice103 = (state.slice53 & (state.slice29 ^ 0xFFFFFFFF));
    state.slice103 ^= state.slice110;
    state.slice73 ^= state.slice103;
    state.slice73 &= state.slice61;
    state.slice103 = (state.slice53 & state.slice110);
    state.slice103 ^= state.slice78;
    state.slice25 = (state.slice53 & state.slice45);
    state.slice91 ^= state.slice25;
    state.slice91 &= state.slice61;
    state.slice91 ^= state.slice70;
    state.slice91 |= state.slice7;
    state.slice25 |= state.slice37;
    state.slice25 ^= state.slice64;
    state.slice73 ^= state.slice25;
    state.slice95 = (state.slice53 & state.slice95);
    state.slice95 ^= state.slice29;
    state.slice69 ^= state.slice95;
    state.slice69 = (state.slice61 & (state.slice69 ^ 0xFFFFFFFF));
    state.slice145 ^= state.slice53;
    state.slice95 = (state.slice53 & (state.slice110 ^ 0xFFFFFFFF));
    state.slice95 ^= state.slice143;
    state.slice95 = (state.slice37 & (state.slice95 ^ 0xFFFFFFFF));
    state.slice95 ^= state.slice103;
    state.slice87 ^= state.slice95;
    state.slice91 ^= state.slice87;
    // slice4 is updated. slice143 = slice4 AND NOT slice26, and slice25 = slice4 AND NOT slice143
    // reduces to slice4 AND slice26, the same lanes as slice87. Both are then gated by slice50.
    state.slice4 ^= state.slice91;
    state.slice91 = (state.slice12 & state.slice4);
    state.slice87 = (state.slice4 & state.slice26);
    state.slice95 = (state.slice50 & state.slice87);
    state.slice111 ^= state.slice87;
    state.slice143 = (state.slice4 & (state.slice26 ^ 0xFFFFFFFF));
    state.slice25 = (state.slice4 & (state.slice143 ^ 0xFFFFFFFF));
    state.slice64 = (state.slice50 & (state.slice25 ^ 0xFFFFFFFF));
    state.slice70 = (state.slice50 & (state.slice143 ^ 0xFFFFFFFF));
    state.slice17 = (state.slice50 & state.slice143);
    state.slice142 = (state.slice50 & state.slice143);
    state.slice123 = (state.slice50 & state.slice143);
    state.slice123 ^= state.slice26;
    state.slice95 ^= state.slice143;
    state.slice158 = (state.slice50 & state.slice143);
    state.slice143 = (state.slice50 & (state.slice143 ^ 0xFFFFFFFF));
    state.slice143 ^= state.slice26;
    state.slice18 = (state.slice50 & (state.slice4 ^ 0xFFFFFFFF));
    state.slice18 ^= state.slice4;
    state.slice140 = (state.slice26 ^ state.slice4);
    state.slice70 ^= state.slice140;
    state.slice120 = (state.slice50 & (state.slice140 ^ 0xFFFFFFFF));
    state.slice120 ^= state.slice87;
    state.slice87 = (state.slice50 & state.slice140);
    state.slice87 ^= state.slice25;
    state.slice25 = (state.slice26 | state.slice4);
    state.slice158 ^= state.slice25;
    state.slice64 ^= state.slice25;
    state.slice141 = (state.slice50 & (state.slice4 ^ 0xFFFFFFFF));
    state.slice141 ^= state.slice140;
    state.slice79 = (state.slice50 & (state.slice4 ^ 0xFFFFFFFF));
    state.slice79 ^= state.slice25;
    state.slice25 = (state.slice26 & (state.slice4 ^ 0xFFFFFFFF));
    state.slice147 = (state.slice50 & state.slice25);
    state.slice142 ^= state.slice25;
    state.slice137 = (state.slice25 | state.slice4);
    state.slice128 = (state.slice50 & state.slice137);
    state.slice128 ^= state.slice140;
    state.slice131 = (state.slice50 & state.slice137);
    state.slice131 ^= state.slice26;
    state.slice154 = (state.slice53 & (state.slice94 ^ 0xFFFFFFFF));
    state.slice154 ^= state.slice78;
    state.slice154 |= state.slice37;
    state.slice154 ^= state.slice103;
    state.slice69 ^= state.slice154;
    state.slice69 &= (state.slice7 ^ 0xFFFFFFFF);
    state.slice69 ^= state.slice73;
    // slice16 is updated. (slice16 AND NOT slice32) XOR slice32 equals slice16 OR slice32: with
    // slice16=1100 and slice32=1010, 0100 XOR 1010 gives 1110. slice73, slice154 and slice103 take
    // the other splits of the two words, and later slice73 is masked by slice0 and slice154 by NOT
    // slice0.
    state.slice16 ^= state.slice69;
    state.slice69 = (state.slice16 & (state.slice32 ^ 0xFFFFFFFF));
    state.slice69 ^= state.slice32;
    state.slice73 = (state.slice16 & (state.slice32 ^ 0xFFFFFFFF));
    state.slice154 = (state.slice32 ^ state.slice16);
    state.slice103 = (state.slice16 & state.slice32);
    state.slice94 = (state.slice53 & (state.slice94 ^ 0xFFFFFFFF));
    state.slice94 ^= state.slice110;
    state.slice77 ^= state.slice94;
    state.slice94 = (state.slice61 & (state.slice77 ^ 0xFFFFFFFF));
    state.slice94 ^= state.slice118;
    state.slice77 = (state.slice61 & state.slice77);
    state.slice118 = (state.slice45 ^ state.slice53);
    state.slice118 = (state.slice118 & (state.slice37 ^ 0xFFFFFFFF));
    state.slice118 ^= state.slice145;
    state.slice77 ^= state.slice118;
    state.slice77 &= (state.slice7 ^ 0xFFFFFFFF);
    state.slice77 ^= state.slice94;
    // slice22 is updated. slice94 = (slice60 OR slice22) AND NOT slice60 reduces to slice22 AND
    // NOT slice60, which is then ORed with slice30. slice77 is later reassigned to that same
    // slice22 AND NOT slice60.
    state.slice22 ^= state.slice77;
    state.slice77 = (state.slice60 | state.slice22);
    state.slice48 ^= state.slice77;
    state.slice94 = (state.slice77 & (state.slice60 ^ 0xFFFFFFFF));
    state.slice94 = (state.slice30 | state.slice94);
    state.slice118 = (state.slice22 & state.slice60);
    state.slice145 = (state.slice30 | state.slice118);
    state.slice145 ^= state.slice77;
    state.slice110 = (state.slice30 | state.slice118);
    state.slice78 = (state.slice60 & (state.slice118 ^ 0xFFFFFFFF));
    state.slice132 = (state.slice78 ^ state.slice30);
    state.slice68 ^= state.slice22;
    state.slice82 = (state.slice22 ^ state.slice60);
    state.slice81 = (state.slice30 | state.slice82);
    state.slice81 ^= state.slice118;
    state.slice102 = (state.slice82 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice102 ^= state.slice77;
    state.slice77 = (state.slice22 & (state.slice60 ^ 0xFFFFFFFF));
    state.slice110 ^= state.slice77;
    state.slice56 = (state.slice77 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice56 ^= state.slice60;
    state.slice119 = (state.slice77 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice77 = (state.slice77 & (state.slice30 ^ 0xFFFFFFFF));
    state.slice77 ^= state.slice82;
    // slice88 is built from slice146, slice28 and slice80 and gates slice58 to update slice49.
    // slice88 keeps this value until slice6 is updated, because it is read again when slice58 is
    // rebuilt.
    state.slice88 ^= state.slice146;
    state.slice88 |= state.slice28;
    state.slice88 ^= state.slice80;
    state.slice80 = (state.slice58 & (state.slice88 ^ 0xFFFFFFFF));
    state.slice80 ^= state.slice129;
    state.slice49 ^= state.slice80;
    // Each term here is ORed with slice49, or masked by NOT slice49, and most are then gated by
    // slice134. The results update slice14, then slice0, slice36 and slice105.
    state.slice138 |= state.slice49;
    state.slice138 ^= state.slice99;
    state.slice138 |= state.slice134;
    state.slice72 |= state.slice49;
    state.slice72 ^= state.slice127;
    state.slice150 |= state.slice49;
    state.slice150 ^= state.slice66;
    state.slice150 &= (state.slice134 ^ 0xFFFFFFFF);
    state.slice144 &= (state.slice49 ^ 0xFFFFFFFF);
    state.slice144 ^= state.slice100;
    state.slice74 |= state.slice49;
    state.slice74 ^= state.slice106;
    state.slice74 |= state.slice134;
    state.slice74 ^= state.slice144;
    state.slice14 ^= state.slice74;
    state.slice74 = (state.slice14 | state.slice30);
    state.slice144 = (state.slice1 & (state.slice14 ^ 0xFFFFFFFF));
    state.slice155 |= state.slice49;
    state.slice155 ^= state.slice163;
    state.slice138 ^= state.slice155;
    state.slice0 ^= state.slice138;
    state.slice138 = (state.slice32 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice138 = (state.slice8 & (state.slice138 ^ 0xFFFFFFFF));
    // slice155, slice163, slice66, slice127 and slice99 each receive slice54 AND NOT slice0, and
    // slice106 and slice100 receive slice54 AND slice0. slice100 then becomes slice30 AND NOT that
    // value.
    state.slice155 = (state.slice54 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice163 = (state.slice54 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice106 = (state.slice54 & state.slice0);
    state.slice100 = (state.slice54 & state.slice0);
    state.slice100 = (state.slice30 & (state.slice100 ^ 0xFFFFFFFF));
    state.slice66 = (state.slice54 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice73 &= state.slice0;
    state.slice154 &= (state.slice0 ^ 0xFFFFFFFF);
    state.slice127 = (state.slice54 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice127 &= state.slice30;
    state.slice99 = (state.slice54 & (state.slice0 ^ 0xFFFFFFFF));
    state.slice13 &= (state.slice49 ^ 0xFFFFFFFF);
    state.slice13 ^= state.slice153;
    state.slice13 |= state.slice134;
    state.slice13 ^= state.slice72;
    state.slice36 ^= state.slice13;
    state.slice151 &= (state.slice49 ^ 0xFFFFFFFF);
    state.slice151 ^= state.slice126;
    state.slice150 ^= state.slice151;
    state.slice105 ^= state.slice150;
    // The new slice105 is combined with slice160, slice34, slice86, slice92, slice114 and slice26,
    // under masks from slice2 and slice10. This yields slice112, slice162, slice151, slice101,
    // slice150, slice33, slice13 and slice164, which the block after slice135 selects between.
    state.slice150 = (state.slice105 & state.slice160);
    state.slice150 &= (state.slice2 ^ 0xFFFFFFFF);
    state.slice151 = (state.slice160 ^ state.slice105);
    state.slice151 |= state.slice2;
    state.slice126 = (state.slice105 & state.slice34);
    state.slice126 = (state.slice33 ^ state.slice126);
    state.slice33 = (state.slice126 & (state.slice2 ^ 0xFFFFFFFF));
    state.slice13 = (state.slice105 & state.slice114);
    state.slice13 |= state.slice2;
    state.slice72 = (state.slice105 & (state.slice92 ^ 0xFFFFFFFF));
    state.slice72 = (state.slice86 ^ state.slice72);
    state.slice112 ^= state.slice72;
    state.slice112 &= (state.slice10 ^ 0xFFFFFFFF);
    state.slice112 ^= state.slice150;
    state.slice150 = (state.slice105 & (state.slice34 ^ 0xFFFFFFFF));
    state.slice150 ^= state.slice86;
    state.slice13 ^= state.slice150;
    state.slice150 = (state.slice105 & state.slice34);
    state.slice150 ^= state.slice34;
    state.slice150 |= state.slice2;
    state.slice162 = (state.slice105 & state.slice162);
    state.slice151 ^= state.slice162;
    state.slice151 |= state.slice10;
    state.slice162 = (state.slice105 & state.slice34);
    state.slice162 ^= state.slice160;
    state.slice162 = (state.slice162 & (state.slice2 ^ 0xFFFFFFFF));
    state.slice162 ^= state.slice126;
    state.slice162 = (state.slice162 & (state.slice10 ^ 0xFFFFFFFF));
    state.slice162 ^= state.slice13;
    state.slice13 = (state.slice2 | state.slice105);
    state.slice13 = (state.slice10 & state.slice13);
    state.slice126 = (state.slice105 & (state.slice86 ^ 0xFFFFFFFF));
    state.slice126 ^= state.slice34;
    state.slice153 = (state.slice2 | state.slice126);
    state.slice80 = (state.slice105 & (state.slice34 ^ 0xFFFFFFFF));
    state.slice80 = (state.slice2 | state.slice80);
    state.slice80 ^= state.slice126;
    state.slice92 = (state.slice105 & (state.slice92 ^ 0xFFFFFFFF));
    state.slice92 ^= state.slice160;
    state.slice126 = (state.slice105 & state.slice160);
    state.slice126 = (state.slice26 ^ state.slice126);
    state.slice126 |= state.slice2;
    state.slice126 ^= state.slice72;
    state.slice101 ^= state.slice126;
    state.slice126 = (state.slice105 & (state.slice26 ^ 0xFFFFFFFF));
    state.slice126 = (state.slice86 ^ state.slice126);
    state.slice150 = (state.slice126 ^ state.slice150);
    state.slice13 = (state.slice150 ^ state.slice13);
    state.slice150 |= state.slice10;
    state.slice150 = (state.slice80 ^ state.slice150);
    state.slice33 = (state.slice126 ^ state.slice33);
    state.slice33 |= state.slice10;
    state.slice33 = (state.slice92 ^ state.slice33);
    state.slice92 = (state.slice105 & (state.slice160 ^ 0xFFFFFFFF));
    state.slice92 = (state.slice34 ^ state.slice92);
    state.slice92 = (state.slice92 & (state.slice2 ^ 0xFFFFFFFF));
    state.slice151 = (state.slice92 ^ state.slice151);
    state.slice114 = (state.slice105 & state.slice114);
    state.slice114 = (state.slice160 ^ state.slice114);
    state.slice153 = (state.slice114 ^ state.slice153);
    state.slice164 = (state.slice153 ^ state.slice164);
    // slice58 = slice88 AND NOT slice58 reads its own previous value, and after the XOR with
    // slice129 it updates slice35.
    state.slice58 = (state.slice88 & (state.slice58 ^ 0xFFFFFFFF));
    state.slice58 = (state.slice129 ^ state.slice58);
    state.slice35 ^= state.slice58;
    state.slice161 |= state.slice35;
    state.slice161 ^= state.slice133;
    state.slice161 &= state.slice43;
    state.slice65 &= (state.slice35 ^ 0xFFFFFFFF);
    state.slice65 ^= state.slice108;
    state.slice75 |= state.slice35;
    state.slice75 ^= state.slice97;
    // slice97 = slice19 AND NOT slice35, and slice108 = slice19 AND NOT slice97 reduces to slice19
    // AND slice35. With slice19=1100 and slice35=1010, they are 0100 and 1000.
    state.slice97 = (state.slice19 & (state.slice35 ^ 0xFFFFFFFF));
    state.slice108 = (state.slice19 & (state.slice97 ^ 0xFFFFFFFF));
    state.slice133 = (state.slice3 | state.slice108);
    state.slice58 = (state.slice27 | state.slice108);
    state.slice108 |= state.slice27;
    state.slice108 = (state.slice57 & state.slice108);
    state.slice129 = (state.slice97 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice129 ^= state.slice97;
    state.slice129 = (state.slice57 & state.slice129);
    state.slice157 &= (state.slice35 ^ 0xFFFFFFFF);
    state.slice157 ^= state.slice152;
    state.slice161 ^= state.slice157;
    // slice6 is updated. (slice6 OR slice122) XOR slice122 reduces to slice6 AND NOT slice122, and
    // slice157 and slice161 both keep its slice60 lanes.
    state.slice6 ^= state.slice161;
    state.slice161 = (state.slice6 | state.slice122);
    state.slice161 ^= state.slice122;
    state.slice157 = (state.slice161 & state.slice60);
    state.slice161 = (state.slice161 & state.slice60);
    state.slice152 = (state.slice60 & (state.slice6 ^ 0xFFFFFFFF));
    state.slice152 = (state.slice52 & (state.slice152 ^ 0xFFFFFFFF));
    state.slice88 = (state.slice6 | state.slice122);
    state.slice153 = (state.slice88 & (state.slice60 ^ 0xFFFFFFFF));
    state.slice88 |= state.slice60;
    state.slice114 = (state.slice35 ^ state.slice27);
    state.slice114 = (state.slice57 & state.slice114);
    state.slice160 = (state.slice35 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice160 = (state.slice19 ^ state.slice160);
    state.slice160 = (state.slice57 & (state.slice160 ^ 0xFFFFFFFF));
    state.slice160 = (state.slice19 ^ state.slice160);
    state.slice160 |= state.slice3;
    state.slice160 ^= state.slice129;
    state.slice160 &= (state.slice11 ^ 0xFFFFFFFF);
    state.slice130 |= state.slice35;
    state.slice130 ^= state.slice59;
    state.slice130 = (state.slice43 & (state.slice130 ^ 0xFFFFFFFF));
    state.slice130 ^= state.slice65;
    // slice135 is updated and then chooses between terms. Where a slice135 bit is set, X AND NOT
    // slice135 clears it and X OR slice135 sets it before the XOR, so the result takes Y or NOT Y
    // in those lanes. This updates slice39, slice45, slice134 and slice33.
    state.slice135 ^= state.slice130;
    state.slice151 &= (state.slice135 ^ 0xFFFFFFFF);
    state.slice151 ^= state.slice13;
    state.slice39 ^= state.slice151;
    state.slice101 &= (state.slice135 ^ 0xFFFFFFFF);
    state.slice101 ^= state.slice164;
    state.slice45 ^= state.slice101;
    state.slice101 = (state.slice2 & (state.slice135 ^ 0xFFFFFFFF));
    state.slice112 |= state.slice135;
    state.slice112 ^= state.slice162;
    state.slice134 ^= state.slice112;
    state.slice33 |= state.slice135;
    state.slice33 ^= state.slice150;
    state.slice33 ^= state.slice43;
    state.slice125 &= (state.slice135 ^ 0xFFFFFFFF);
    // slice107 is read here for slice76 and slice159 before it is reassigned to slice35 XOR
    // slice19.
    state.slice76 |= state.slice35;
    state.slice76 ^= state.slice107;
    state.slice76 = (state.slice76 & state.slice43);
    state.slice107 = (state.slice35 ^ state.slice19);
    state.slice159 ^= state.slice107;
    state.slice150 = (state.slice159 ^ state.slice57);
    state.slice159 |= state.slice57;
    // slice112 = slice35 AND NOT slice19 feeds slice162, slice93, slice164, slice151 and slice58.
    // slice108 then takes slice93 and a slice57-gated term, so both of those must be ready first.
    state.slice112 = (state.slice35 & (state.slice19 ^ 0xFFFFFFFF));
    state.slice162 = (state.slice112 ^ state.slice27);
    state.slice162 ^= state.slice57;
    state.slice93 ^= state.slice112;
    state.slice108 ^= state.slice93;
    state.slice108 = (state.slice108 & (state.slice3 ^ 0xFFFFFFFF));
    state.slice164 = (state.slice112 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice151 = (state.slice112 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice151 ^= state.slice97;
    state.slice58 ^= state.slice112;
    state.slice13 = (state.slice57 & (state.slice58 ^ 0xFFFFFFFF));
    state.slice13 ^= state.slice151;
    state.slice108 ^= state.slice13;
    state.slice58 &= state.slice57;
    state.slice13 = (state.slice35 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice13 ^= state.slice97;
    state.slice114 ^= state.slice13;
    state.slice114 = (state.slice114 & (state.slice3 ^ 0xFFFFFFFF));
    state.slice13 = (state.slice35 & (state.slice27 ^ 0xFFFFFFFF));
    state.slice13 = (state.slice57 & (state.slice13 ^ 0xFFFFFFFF));
    state.slice151 = (state.slice27 | state.slice35);
    state.slice151 ^= state.slice97;
    // This is the last statement. slice130 and the other temporaries written just before it, such
    // as slice13, slice114 and slice58, stay in the state with these values after the method
    // returns, because nothing clears them.
    state.slice130 = (state.slice151 | state.slice57);
  }
}
