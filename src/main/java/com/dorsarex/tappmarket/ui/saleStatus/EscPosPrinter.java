/*
 * Drives a Bluetooth receipt printer by writing ESC/POS command bytes over an RFCOMM socket. A
 * caller sets the device with withDevice or setBluetoothDevice, calls connect, then chains
 * formatting and printing calls that each return this, and finishes with close. Every command goes
 * through writeByte or writeBytes, which take the socket's output stream on first use and flush
 * after each write, so bytes reach the printer in call order. The debug flag only adds logcat
 * output; it never changes what is sent.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.dorsarex.tappmarket.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;

public class EscPosPrinter
{
    private final static byte[] SELECT_BIT_IMAGE_MODE;
    private final static byte[] SET_LINE_SPACING_24;
    private final static byte[] SET_LINE_SPACING_30;
    /**
     * Both stay null until connect and return to null after close; connect must have succeeded
     * before any write, because the stream is taken from this socket on first use.
     */
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private BluetoothDevice device;
    private boolean debug = false;
    private boolean outputSuppressed = false;

    /**
     * Flushes after every array so no command waits in a buffer. Because close nulls the stream,
     * after a reconnect the stream is fetched anew from the new socket.
     */
    private void writeBytes(byte[] data)
        throws IOException
    {
        if (outputStream == null)
        {
            outputStream = socket.getOutputStream();
        }
        if (!outputSuppressed)
        {
            outputStream.write(data);
            outputStream.flush();
        }
    }

    /**
     * OutputStream.write(int) sends only the low eight bits, so a value of 300 goes out as 44;
     * callers pass single command bytes and one-byte parameters.
     */
    private void writeByte(int mode)
        throws IOException
    {
        if (outputStream == null)
        {
            outputStream = socket.getOutputStream();
        }
        if (!outputSuppressed)
        {
            outputStream.write(mode);
            outputStream.flush();
        }
    }

    private void log(String message)
    {
        if (debug)
        {
            Log.d("EscPosPrinter", message);
        }
    }

    /**
     * Tries the service-record socket first, and only if creating or connecting it throws
     * IOException does it take the reflective path; any failure there propagates to the caller.
     * The device must be set beforehand.
     */
    public EscPosPrinter connect()
        throws IOException, NoSuchMethodException, InvocationTargetException, IllegalAccessException
    {
        try {
            this.socket = this.device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            this.socket.connect();
            log("[Bluetooth socket connected]");
        }
        catch (IOException e)
        {
            // Fall back to the hidden createRfcommSocket method on channel 1
            this.socket = ((BluetoothSocket)this.device.getClass().getMethod("createRfcommSocket", new Class[] {Integer.TYPE}).invoke(this.device, new Object[] {Integer.valueOf(1)}));
            this.socket.connect();
            log("[Bluetooth socket connected]");
        }
        return this;
    }

    /**
     * Sends ESC d n, which prints what is buffered and then feeds n lines; feedLines(3) sends 27,
     * 100, 3. The loop only writes debug log entries, one per line.
     */
    public EscPosPrinter feedLines(int lines)
        throws IOException
    {
        for (int i = 0; i < lines; i++)
        {
            log("\n");
        }
        writeByte(27);
        writeByte(100);
        writeByte(lines);
        return this;
    }

    public EscPosPrinter withDevice(BluetoothDevice device)
    {
        setBluetoothDevice(device);
        return this;
    }

    /**
     * Sends ESC a and the alignment code, so CENTER gives 27, 97, 1.
     */
    public EscPosPrinter setAlignment(Alignment alignment)
        throws IOException
    {
        writeByte(27);
        writeByte(97);
        writeByte(alignment.getValue());
        return this;
    }

    /**
     * ESC ! sets the whole print-mode byte at once, so a new style replaces the previous one
     * rather than adding to it; clearFormatting sends the same command with 0.
     */
    public EscPosPrinter setFontStyle(FontStyle size)
        throws IOException
    {
        log("[Changing font parameter to " + size.getValue() + "]");
        writeByte(27);
        writeByte(33);
        writeByte(size.getValue());
        return this;
    }

    /**
     * A null text sends nothing, not even a line feed, though the log still gets an entry. Text is
     * encoded with the platform default charset, and newLine ends the line.
     */
    public EscPosPrinter printLine(String text)
        throws IOException
    {
        log(text + " ");
        if (text != null)
        {
            writeBytes(text.getBytes());
            newLine();
        }
        return this;
    }

    /**
     * The whole pair, key included, is skipped when valueText is blank, so an empty value leaves
     * no line. Key and value go out back to back with no separator, so any spacing must be inside
     * the strings.
     */
    public EscPosPrinter printPair(String keyText, String valueText)
        throws IOException
    {
        log(keyText + valueText);
        if (!StringUtils.isBlank(valueText))
        {
            writeBytes(keyText.getBytes());
            writeBytes(valueText.getBytes());
            newLine();
        }
        return this;
    }

    public EscPosPrinter setDebug(boolean enabled)
    {
        debug = enabled;
        return this;
    }

    /**
     * ESC @ resets the printer's settings, so it belongs before any formatting calls; sent after
     * them it would undo them.
     */
    public EscPosPrinter initializePrinter()
        throws IOException
    {
        log("[Initializing printer]");
        writeByte(27);
        writeByte(64);
        return this;
    }

    /**
     * ESC - followed by 1 or 0 turns underline on or off.
     */
    public EscPosPrinter setUnderline(boolean on)
        throws IOException
    {
        log("[Setting underline transferMode to" + on + "]");
        writeByte(27);
        writeByte(45);
        writeByte(on ? 1 : 0);
        return this;
    }

    public void setBluetoothDevice(BluetoothDevice device)
    {
        log("[Setting bluetooth device]");
        this.device = device;
    }

    /**
     * Centers a line of twelve dashes, then restores DEFAULT, which is LEFT, so later lines print
     * left-aligned whatever the alignment was before.
     */
    public EscPosPrinter printDivider()
        throws IOException
    {
        log("------------");
        return setAlignment(Alignment.CENTER).printLine("------------")
                .setAlignment(Alignment.DEFAULT);
    }

    /**
     * A single line feed byte, 10, which prints the buffered line.
     */
    public EscPosPrinter newLine()
        throws IOException
    {
        log("\n");
        writeByte(10);
        return this;
    }

    /**
     * Closes the stream before the socket and nulls both, so a second close does nothing more and
     * a later connect starts from fresh fields.
     */
    public EscPosPrinter close()
        throws IOException
    {
        log("[Closing sockets]");
        if (outputStream != null)
        {
            outputStream.flush();
            outputStream.close();
            outputStream = null;
        }
        if (socket != null)
        {
            socket.close();
            socket = null;
        }
        log("[Sockets closed]");
        return this;
    }

    /**
     * Resets only the print-mode byte; alignment set through setAlignment is not touched.
     */
    public EscPosPrinter clearFormatting()
        throws IOException
    {
        log("[Clearing formatting]");
        writeByte(27);
        writeByte(33);
        writeByte(0);
        return this;
    }

    /**
     * Reports only whether a device has been set; the socket is not consulted.
     */
    public boolean isConnected()
    {
        return device != null;
    }

    public String getAddress()
    {
        return device == null ? null : device.getAddress();
    }

    /**
     * Holds one int that is sent as the final parameter byte of a command. The public constructors
     * accept any value, and it is sent as its low eight bits.
     */
    private static abstract class CommandCode
    {
        private final int value;

        public CommandCode(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return this.value;
        }
    }

    public static final class Alignment
        extends EscPosPrinter.CommandCode
    {
        public static final Alignment LEFT = new Alignment(0);
        public static final Alignment CENTER = new Alignment(1);
        public static final Alignment RIGHT = new Alignment(2);
        /**
         * An alias for the same LEFT instance, not a separate code.
         */
        public static final Alignment DEFAULT = LEFT;

        public Alignment(int value)
        {
            super(value);
        }
    }

    public static final class FontStyle
        extends EscPosPrinter.CommandCode
    {
        public final static FontStyle SMALL = new FontStyle(16);
        public final static FontStyle LARGE = new FontStyle(32);

        public FontStyle(int value) {
            super(value);
        }
    }

    static
    {
        SELECT_BIT_IMAGE_MODE = new byte[] { (byte)27, (byte)42, (byte)33 };
        SET_LINE_SPACING_24 = new byte[] { (byte)27, (byte)51, (byte)24 };
        SET_LINE_SPACING_30 = new byte[] { (byte)27, (byte)51, (byte)30 };
    }
}
