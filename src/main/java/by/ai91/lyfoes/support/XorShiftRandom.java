package by.ai91.lyfoes.support;

/**
 * Fast and lightweight semi-random number generator
 */
public class XorShiftRandom {
	
	private long state;
	
	/**
	 * New random generator instance with default seed
	 */
	public XorShiftRandom() {
		state = 0x66211404l;
	}
	
	/**
	 * New random generator instance with specific seed
	 */
	public XorShiftRandom(long seed) {
		state = 0x66211404l ^ seed;
	}
	
	/**
	 * generates next long bit-integer (64-bit)
	 */
    public long next() {
        // Xorshift step with shifts 21, 35 and 4. A zero state stays zero, which happens when the
        // seed equals the base constant.
        state ^= (state << 21);
        state ^= (state >>> 35);
        state ^= (state << 4);
        return state;
    }
    
    /**
     * generates next int integer (32-bit) below max
     */
    public int nextInt(int max) {
    	// For max > 0 the result lies in 0 to max-1. A max of 0 throws ArithmeticException.
    	return (int)(abs(next()) % max);
    }
    
    private static long abs(long val) {
    	return val < 0 ? -val : val;
    }

}
