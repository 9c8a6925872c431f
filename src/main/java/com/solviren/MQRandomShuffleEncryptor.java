package com.solviren;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * MapQuest internal class which provides encryption and obfuscation for
 * encoding data sent over http.
 *
 */
class MQRandomShuffleEncryptor
{
    private static final String ENIGMA_BASE = "~1Xp}826cVy$Y7%5:oWx9&I.u4]*EFKq)fr/ag@hsd+^>L0PjA<|?`Si3U=BNMCvQHz(;# -,'kJtwn!DR_e{TZObmGl[\"";
    private static final int ENIGMA_BASE_SIZE = ENIGMA_BASE.length();  
    private static final int[] 
        INDEX_BASE = { 4, 6, 0, 3, 2, 1, 7, 5 };

    private static final int INDEX_BASE_SIZE = INDEX_BASE.length;
    private static final long KEY_MASK = 0x002B4869L;
    private static final int KEY_SIZE_IN_BYTES = 8;
    private static final int HALF_KEY_SIZE = 4;

   
    public static void shuffle(List list, MQRandom rand)
    {
        int first = 0;
        int last = list.size();

        if (first == last)
            return;

        for (int i = first + 1; i != last; ++i)
        {
            Object currentObject = list.get(i);
            int swapIndex = rand.nextInt(i - first + 1);
            Object swapObject = list.get(swapIndex);
            list.set(i, swapObject);
            list.set(swapIndex, currentObject);
        }
    }
    
    /**
     * Encrypts a string for transmisison over http connection 
     * and URL encodes the result.
     *
     * @param phrase string to be encrypted
     *
     * @return encrypted, URL encoded string with a trailing ','
     *
     * @exception MQException.
     */
    static public synchronized String encrypt(String phrase)
    throws MQException
    {
        return encrypt(phrase, true);
    }
    

    /**
     * Encrypts a string for transmisison over http connection
     *
     * @param phrase string to be encrypted
     *
     * @param URLEncode set to true to have the string URL encoded
     * after encryption, with a trailing ',' appended.
     *
     * @return encrypted string
     *
     * @exception MQException
     */
    static public synchronized String encrypt(String phrase, boolean URLEncode)
    throws MQException
    {
        try
        {
            if (phrase.length() == 0) return phrase;

            int size = phrase.length();

            StringBuffer encrypted = new StringBuffer(size + KEY_SIZE_IN_BYTES);
            long currentTime = System.currentTimeMillis() % 1000000000L;
            long mask = KEY_MASK | (phrase.length() % 255) << 24;
            String key = encryptKey(mask, currentTime);
            MQRandom rand = new MQRandom(currentTime);
            
            List enigmaList = new ArrayList(ENIGMA_BASE_SIZE);
            for (int i = 0; i < ENIGMA_BASE_SIZE; ++i)
                enigmaList.add(new Character(ENIGMA_BASE.charAt(i)));

            shuffle(enigmaList, rand);
            StringBuffer enigmaBuffer = new StringBuffer(ENIGMA_BASE_SIZE);

            for (int i = 0; i < ENIGMA_BASE_SIZE; ++i)
            {
                Character c = (Character)enigmaList.get(i);
                enigmaBuffer.append(c.charValue());
            }

            String enigma = enigmaBuffer.toString();

            for (int i = 0; i < size; ++i)
            {
                char currentLetter = phrase.charAt(i);
                char letter;

                if (currentLetter >= 32 && currentLetter <= 126)
                {
                    int ascii = (int)currentLetter;
                    int offset = rand.nextInt(ENIGMA_BASE_SIZE);
                    ascii += offset;
                    letter = enigma.charAt(ascii % ENIGMA_BASE_SIZE);
                }
                else
                    letter = currentLetter;

                encrypted.append(letter);
            }

            encrypted.reverse();

            encrypted = 
                new StringBuffer(key.substring(0, HALF_KEY_SIZE) + 
                                 encrypted.toString());

            encrypted.append(key.substring(key.length() - HALF_KEY_SIZE,                                            key.length()));

            if (URLEncode)
            {
                StringBuffer tmp = new StringBuffer(URLEncoder.encode(
                    encrypted.toString(), "ISO-8859-1"));
                tmp.append("," );

                return tmp.toString();
            }
            else
            {
                return encrypted.toString();
            }
        }
        catch (Exception e)
        {
            throw new MQException(e.getMessage());
        }
    }
    
    /**
     * Decrypts a string that is expected to have been URL encoded.
     *
     * @param encodedPhrase URL encoded string to be decrypted
     *
     * @return decrypted string.
     *
     * @exception MQException
     */
    static public synchronized String 
    decrypt(String encodedPhrase) throws MQException
    {
        return decrypt(encodedPhrase, true);
    }

    /**
     * Decrypts a string.
     *
     * @param encodedPhrase string to be decrypted
     *
     * @param URLDecode set to true to URL decode the string and strip a
     * trailing ',' before decryption.
     *
     * @return decrypted string.
     *
     * @exception MQException
     */
    static public synchronized String 
    decrypt(String encodedPhrase, boolean URLDecode)
    throws MQException
    {
        try
        {
            if (encodedPhrase.length() == 0) return encodedPhrase;
            String newphrase;

            if (URLDecode)
            {
                StringBuffer tmp = 
                    new StringBuffer(URLDecoder.decode(
                        encodedPhrase, "ISO-8859-1"));

                int tmpLength = tmp.length();

                if (tmpLength > 0 && tmp.charAt(tmpLength - 1) == ',')
                    tmp.deleteCharAt(tmpLength - 1);

                newphrase = tmp.toString();
            }
            else
                newphrase = encodedPhrase;

            int size = newphrase.length();
            StringBuffer decrypted = new StringBuffer(size);
            long key = extractDecryptedKey(newphrase);
            MQRandom rand = new MQRandom(key);

            List enigmaList = new ArrayList(ENIGMA_BASE_SIZE);
            for (int i = 0; i < ENIGMA_BASE_SIZE; ++i)
                enigmaList.add(new Character(ENIGMA_BASE.charAt(i)));

            shuffle(enigmaList,rand);
            StringBuffer enigmaBuffer = new StringBuffer(ENIGMA_BASE_SIZE);

            for (int i = 0; i < ENIGMA_BASE_SIZE; ++i)
            {
                Character c = (Character)enigmaList.get(i);
                enigmaBuffer.append(c.charValue());
            }

            String enigma = enigmaBuffer.toString();
            String thePhrase = 
                new String(newphrase.substring(
                    HALF_KEY_SIZE, size - HALF_KEY_SIZE));
            
            int phraseSize = thePhrase.length();

            for (int i = phraseSize - 1; i >= 0; --i)
            {
                char currentLetter = thePhrase.charAt(i);
                char letter;

                if (currentLetter >= 32 && currentLetter <= 126)
                {
                    int offset = rand.nextInt(ENIGMA_BASE_SIZE);
                    
                    int pos = enigma.indexOf(currentLetter) - offset;
                    
                    if (pos < 0) pos += ENIGMA_BASE_SIZE;
                    
                    letter = (char)pos;
                    
                    if (letter < 32) letter += ENIGMA_BASE_SIZE;
                }
                else
                    letter = currentLetter;

                decrypted.append(letter);
            }

            return decrypted.toString();
        }
        catch (Throwable th)
        {
            throw new MQException(th.getMessage());
        }
    }
    
    /**
     * Encrypts an encryption key using the secret key.
     *
     * @param mask secret key
     *
     * @param key encryption key
     *
     * @return encrypted encryption key
     */
    static private synchronized String encryptKey(long mask, long key)
    {
        long maskedKey = (key ^ mask) & 0xFFFFFFFFL;
        StringBuffer encryptedKey = new StringBuffer(KEY_SIZE_IN_BYTES);
        String hexBuffer = Long.toHexString(maskedKey);
        int lengthDiff = KEY_SIZE_IN_BYTES - hexBuffer.length();
        
        for (int i = 0; i < lengthDiff; ++i)
            encryptedKey.append("0");
        
        encryptedKey.append(hexBuffer);      
        return scrambleKey(encryptedKey.toString());
    }
    
    /**
     * Extracts the decryption key from a string.
     * 
     * @param phrase string from which to extract the decryption key
     *
     * @return the decryption key
     */
    static private synchronized long extractDecryptedKey(String phrase)
    {
       
        int size = phrase.length();
        StringBuffer key = new StringBuffer(phrase.substring(0, HALF_KEY_SIZE));
        key.append(phrase.substring(size - HALF_KEY_SIZE, size));
        
        String descrambledKey = descrambleKey(key.toString());
        
        long maskedKey = 
            Long.parseLong(descrambledKey, 16) & 0xFFFFFFFFL;
        
        int phraseSize = phrase.length() - KEY_SIZE_IN_BYTES;
        long mask = KEY_MASK | (phraseSize % 255) << 24;
        long theKey = maskedKey ^ mask;
        
        return theKey;
    }

    /**
     * Scrambles an encryption key by using a random shuffle of the index 
     * of the string.
     *
     * @param encryptedKey encryption key to be scrambled.
     *
     * @return the scrambled encryption key.
     */
    static private synchronized String scrambleKey(String encryptedKey)
    {
        List indices = scrambleIndices(encryptedKey);

        int keySize = encryptedKey.length();
        StringBuffer scrambledKey = new StringBuffer(keySize);

        for (int i = 0; i < keySize; ++i)
        {
            Integer index = (Integer)indices.get(i);
            scrambledKey.append(encryptedKey.charAt(index.intValue()));
        }

        return scrambledKey.toString();
    }

    /**
     * DeScrambles an encryption key by using a random shuffle of the index 
     * of the string.
     * 
     * @param scrambledKey encryption key to be descrambled.
     *
     * @return the descrambled encryption key.
     *
     */
    static private synchronized String descrambleKey(String scrambledKey)
    {
        List indices = scrambleIndices(scrambledKey);

        StringBuffer descrambledKey = new StringBuffer(scrambledKey);

        int keySize = descrambledKey.length();

        for (int i = 0; i < keySize; ++i)
        {
            Integer index = (Integer)indices.get(i);
            descrambledKey.setCharAt(index.intValue(), scrambledKey.charAt(i));
        }

        return descrambledKey.toString();
    }

    /**
     * Shuffles the index of a string. The shuffle is done using a seed which
     * is the sum of the characters of the string.
     *
     * @param key String for which to shuffle the index.
     *
     * @return a List of Integers that represents the shuffled index.
     *
     */
    static private synchronized List scrambleIndices(String key)
    {
        int keySum = 0;
        int keySize = key.length();

        for (int i = 0; i < keySize; ++i)
            keySum += (int)key.charAt(i);

        MQRandom rand = new MQRandom(keySum);
        List indices = new ArrayList(INDEX_BASE_SIZE);

        for (int i = 0; i < INDEX_BASE_SIZE; ++i)
            indices.add(new Integer(INDEX_BASE[i]));

        shuffle(indices, rand);
        return indices;
    }
}
