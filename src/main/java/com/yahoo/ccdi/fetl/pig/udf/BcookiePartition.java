package com.yahoo.ccdi.fetl.pig.udf;

import java.io.IOException;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.DataByteArray;
import org.apache.pig.data.Tuple;

/**
 * Partition based on first 13 characters (or less) of bcookie using long division
 *
 */
public class BcookiePartition extends EvalFunc<Integer> {
	/**
	 * The setup runs on each instance's first call, which also fixes its bucket count.
	 */
	private boolean firstTime = true;
	private static final int CHAR_SET_SIZE = 256;
	private static final int BCOOKIE_BOUND = 13;

	private long divisor;
	private int numBuckets;
	private int zeroBucketNumber;
	private int errorBucketNumber;
	private int base;
	private int a2i[] = new int[CHAR_SET_SIZE];

    @Override
    public Integer exec(Tuple input) throws IOException {
	// An empty or null input maps to bucket 0, the same bucket as a null bcookie.
	if (input == null  ||  input.size() == 0)  {
	    return 0;
	}
	    
	if (firstTime) {
	    zeroBucketNumber = 1;
	    errorBucketNumber = 1;

	    Integer numBucketInteger;
	    if (input.size() == 1)  {
		numBucketInteger = new Integer(512);
	    } else {
		// An optional second argument sets the bucket count; otherwise it is 512.
		numBucketInteger = (Integer) input.get(1);
	    }
	    numBuckets = numBucketInteger.intValue();
	    base = 32;

	    for (int i = 0; i < CHAR_SET_SIZE; i++)  {
		a2i[i] = -1;
	    }
	    int i = 0;
	    int numberDigits = 0;
	    // The digits 0-9 and a-v fill the 32 base digits; 'A'-'Z' reuse the lowercase values, so
	    // case is ignored.
	    for (i = '0'; i <= '9'  &&  numberDigits < base; i++, numberDigits++)  {
		a2i[i] = i - '0';
	    }
	    for (i = 'a'; i <= 'z'  &&  numberDigits < base; i++, numberDigits++)  {
		a2i[i] = 10 + i - 'a';
	    }
	    numberDigits -= i - 'a';
	    for (i = 'A'; i <= 'Z'  &&  numberDigits < base; i++, numberDigits++)  {
		a2i[i] = 10 + i - 'A';
	    }

	    divisor = Long.MAX_VALUE;
	    // Long.MAX_VALUE / (numBuckets / 2) splits the non-negative range into numBuckets/2
	    // slices; e.g. 512 buckets divides by 256.
	    divisor /= (numBuckets >= 2) ? (numBuckets >> 1) : 1;
	    firstTime = false;
	}

	Object bcookieObject = input.get(0);
	int partition = getPartition(bcookieObject);
	return new Integer(partition);
    }

    /**
     * Partition the specified object into [1, numBuckets].
     * Return 0 if the object is null or an empty bcookie.
     * The partitioning is done based on the first min(BCOOKIE_BOUND, bcookie.length)
     * characters. A bcookie that is shorter than BCOOKIE_BOUND or contains an illegal
     * character is put into bucket numBuckets + 1.
     */
    int getPartition(Object bcookieObject) {
	if (bcookieObject == null)  return 0;
	String bcookie;

	// Handle type differences
	if (bcookieObject instanceof DataByteArray) {
	    DataByteArray ba = (DataByteArray) bcookieObject;
	    bcookie = ba.toString();
	} else {
	    bcookie = (String) bcookieObject;
	}

	long val = 0;
	if (bcookie == null  ||  bcookie.isEmpty())  return 0;
	
	int len = bcookie.length();
	int i = 0;
	len = (len < BCOOKIE_BOUND) ? len : BCOOKIE_BOUND;

	for (; i < len; i++)  {
	    int c = bcookie.charAt(i);
	    // Parsing stops at the first char outside 0-255 or with no digit value; i then stays below
	    // 13.
	    if (c >= CHAR_SET_SIZE  ||  c < 0)  break;
	    
	    int d = a2i[c];
	    if (d == -1)  break;
	    
	    // 13 base-32 digits need 65 bits, so val can wrap into the sign bit and the top of the
	    // range.
	    val *= base;
	    val += d;
	}

	int bucket = 1;
	if ((val & Long.MIN_VALUE) != 0) {
	    // Convert long into nonnegative long if high-order bit is 1, before
	    // dividing by the divisor. This is to make sure the buckets
	    // are evenly partitioned (no buckets numbered as 0 or numBuckets+1)
	    val = (val >> 1) & Long.MAX_VALUE;
	    bucket = (int) (val / (divisor >> 1)) + 1; // Need the +1 to move the partition to [1, numBuckets]
	} else {
	    bucket = (int) (val / divisor) + 1;
	}

	// Anything other than 13 parsed digits goes to the overflow bucket numBuckets + 1.
	if (i != BCOOKIE_BOUND) {
	    // Short or illegal bcookie
	    bucket = zeroBucketNumber + numBuckets;
	}
	return bucket;
    }
}
