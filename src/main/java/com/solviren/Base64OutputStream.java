package com.solviren;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the Base64 of what is written into it. The bytes are gathered until flush, which writes
 * them all, with the last group's padding.
 */
class Base64OutputStream extends FilterOutputStream
{
    private ByteArrayOutputStream m_pending = new ByteArrayOutputStream();

    public Base64OutputStream(OutputStream out)
    {
        super(out);
    }

    public void write(int b)
    {
        m_pending.write(b);
    }

    public void flush() throws IOException
    {
        out.write(java.util.Base64.getEncoder().encode(m_pending.toByteArray()));
        m_pending.reset();
        out.flush();
    }
}
