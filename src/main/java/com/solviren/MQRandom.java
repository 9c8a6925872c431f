package com.solviren;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Random;

/**
 * Pseudorandom number generator based on the Mersenne Twister algorithm.
 */
class MQRandom extends Random implements Serializable
{
	// Constants used in the original C implementation
	private final static int N 					= 624;
	private final static int M 					= 397;
	private final static int UPPER_MASK 		= 0x80000000;
	private final static int LOWER_MASK 		= 0x7fffffff;
	private final static int TEMPERING_MASK_B 	= 0x9d2c5680;
	private final static int TEMPERING_MASK_C 	= 0xefc60000;
	
	//a good seed value. this can be any seed, exept 0.
	private final static long GOOD_SEED = 4357L;
	
	//this array is used as the magic number in the calculations.
	private final static int[] MAGIC_NUMBER = { 0, 0x9908b0df };
	/**
	 * The internal state associated with this pseudorandom number generator.
	 */
	private int _state[];
	
	/*
	 * The next element of the state vector.
	 */
	private int _stateIndex;
	
	private double __nextNextGaussian;
	private boolean __haveNextNextGaussian;
	
	/**
	 * Creates a new PseudoRandom number generator using a fixed seed value.
	 */
	public MQRandom( ) 
	{
		// Calling setSeed here sets the twister state whether or not the superclass constructor
		// has already done so.
		super( GOOD_SEED );
		setSeed( GOOD_SEED );
	}
	
	/**
	 * Creates a new random number generator using a single <code>long</code>
	 * seed. The seed is the initial value of the internal state of the
	 * pseudorandom number generator which is maintained by method
	 * <code>next</code>.
	 *
	 * @param seed the initial seed
	 * @see    java.util.Random#setSeed(long)
	 */
	public MQRandom( long seed ) 
	{
		super(seed);
		setSeed(seed);
	}
	
	/**
	 * Sets the seed of this random number generator using a single
	 * <code>long</code> seed. It alters the state of this
	 * random number generator object so as to be in exactly the
	 * same state as if it had just been created with the argument
	 * <code>seed</code> as a seed.
	 * <p>
	 * The lowest bit of the seed is forced to 1 so that the state is never
	 * all zeroes. Subsequent calls to {@link #next(int)} regenerate the state.
	 *
	 * @param      seed   the initial seed.
	 */
	synchronized public void setSeed( long seed ) 
	{
		super.setSeed( seed );
		__haveNextNextGaussian = false;
		_state = new int[ N ];
		// Only the low 32 bits of the seed are used. OR-ing in 1 keeps the state from being all
		// zeroes, so seeds 4 and 5 give the same state.
		_state[0] = (int)( seed | 1L );
		// This leaves _stateIndex at N, so the first next() call regenerates the whole state
		// before returning anything.
		for( _stateIndex = 1; _stateIndex < N; ++_stateIndex )
		{
			// multiply by 69069 and get the lower bits
			_state[_stateIndex] = 69069 * _state[_stateIndex-1];
		}
		
	}
	
	/**
	 * @return n bits of fairly random number
	 */	
	synchronized protected int next( final int n )
	{
		// All N words are regenerated together, once every word has been used.
		if( _stateIndex >= N )
		{
			int y;
			int kk;
			for( kk = 0; kk < N-M; ++kk )
			{
				y = ( _state[kk] & UPPER_MASK ) | ( _state[kk+1] & LOWER_MASK );
				_state[kk] = _state[kk+M] ^ ( y >>> 1 ) ^ MAGIC_NUMBER[ y & 0x1 ];
			}
			
			// Wraps around: kk+(M-N) indexes the already regenerated front of the array.
			for (; kk < N-1; ++kk)
			{
				y = ( _state[kk] & UPPER_MASK ) | ( _state[kk+1] & LOWER_MASK );
				_state[kk] = _state[kk+(M-N)] ^ ( y >>> 1 ) ^ MAGIC_NUMBER[ y & 0x1 ];
			}
			
			y = ( _state[N-1] & UPPER_MASK ) | ( _state[0] & LOWER_MASK );
			_state[N-1] = _state[M-1] ^ ( y >>> 1 ) ^ MAGIC_NUMBER[ y & 0x1 ];
			
			_stateIndex = 0;
		}
		
		int y = _state[ _stateIndex++ ];
		y ^= y >>> 11;
		y ^= ( y << 7 ) & TEMPERING_MASK_B;
		y ^= ( y << 15 ) & TEMPERING_MASK_C;
		y ^= ( y >>> 18 );
		
		// Returns the top n bits. n must be 1 to 32, because Java masks shift counts to 5 bits and
		// an n of 0 would return all 32 bits.
		return ( y >>> ( 32 - n ) );
	}
	
	/**
	 * Returns a pseudorandom, uniformly distributed <code>int</code>
	 * value between 0 (inclusive) and the specified value (exclusive),
	 * drawn from this random number generator's sequence.
	 * @param n the bound on the random number to be returned.  Must be positive.
	 * @return a pseudorandom, uniformly distributed <code>int</code> value
	 *		between 0 (inclusive) and n (exclusive).
	 */
	synchronized public int nextInt( int n )
	{
		if ( n <= 0 )
		{
			throw new IllegalArgumentException( "n must be positive" );
		}
		int val = nextInt();
		// Treats the 32 bits as unsigned, so the remainder is never negative. For example, -1
		// becomes 4294967295, and with n = 10 the result is 5.
		long valLong = (long)val & 0x00000000ffffffffL;
		valLong %= n;
		val = (int)valLong;
		return val;
	}
	
	/**
	 * Generates the next pseudorandom number from 53 random bits.
	 * @return the next pseudorandom, uniformly distributed <code>double</code>
	 *	value between <code>0.0</code> and <code>1.0</code> from this
	 *	random number generator's sequence.
	 */
	synchronized public double nextDouble() 
	{
		// 26 + 27 = 53 bits divided by 2^53 gives a value in [0.0, 1.0).
		return ( ( ( (long)next( 26 ) << 27 ) + next( 27 ) ) / 9007199254740992.0 );
	}
	
	synchronized public float nextFloat()
	{
		return ( next( 24 ) / ( (float) ( 1 << 24 ) ) );
	}
	
	synchronized public void nextBytes( byte[] bytes )
	{
		for (int x = 0; x < bytes.length; ++x)
		{
			bytes[x] = (byte)next( 8 );
		}
	}
	
	synchronized public char nextChar()
	{
		return (char)next( 16 );
	}
	
	synchronized public short nextShort()
	{
		// Takes the top 16 bits; the cast to short can make the result negative.
		return (short)next( 16 );
	}
	
	synchronized public byte nextByte()
	{
		return (byte)next( 8 );
	}
	
	synchronized public boolean nextBoolean()
	{
		return ( next( 1 ) != 0 );
	}
	
	synchronized public double nextGaussian() 
	{
		// See Knuth, ACP, Section 3.4.1 Algorithm C.
		if( __haveNextNextGaussian )
		{
			__haveNextNextGaussian = false;
			return __nextNextGaussian;
		}
		else
		{
			double v1;
			double v2;
			double s;
			do
			{
				v1 = 2.0 * nextDouble() - 1.0; // between -1.0 and 1.0
				v2 = 2.0 * nextDouble() - 1.0; // between -1.0 and 1.0
				s = v1 * v1 + v2 * v2;
			} while( s >= 1.0 || s == 0.0 );
			double multiplier = Math.sqrt(-2.0 * Math.log( s ) / s );
			__nextNextGaussian = v2 * multiplier;
			// The second value is cached for the next call, and setSeed clears it.
			__haveNextNextGaussian = true;
			return v1 * multiplier;
		}
	}
	
	/**
	 * Save the state of the <tt>Random</tt> instance to a stream (that is,
	 * serialize it).
	 */
	synchronized private void writeObject( ObjectOutputStream out ) throws IOException
	{
		// The twister fields, including the cached Gaussian, are written by the default mechanism.
		out.defaultWriteObject();
	}
	
	/**
	 * Reconstitute the <tt>Random</tt> instance from a stream (that is,
	 * deserialize it).
	 */
	synchronized private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}
}
