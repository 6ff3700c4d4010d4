/*
 * Builds byte sequences for a printer command set, and a caller writes each one to the printer
 * connection as it is. Fixed commands are stored as byte-array prefixes. The parameterised getters
 * copy a prefix into a new array through a ByteBuffer and then put their argument bytes after it.
 */
package com.sylevo.cp365.util;

import java.nio.ByteBuffer;

public class MGPrintCommand {
    public static final byte AM_LEFT = 0x30; // '0'
    public static final byte AM_CENTER = 0x31; // '1'
    public static final byte AM_RIGHT = 0x32; // '2'

    private static final byte[] CMD_PRINT_AND_NEW_LINE = {0x0A};
    private static final byte[] CMD_SET_CHAR_RIGHT_SPACE = {0x1B, 0x20};
    private static final byte[] CMD_SET_ABSOLUTE_LEFT_START_POSITION = {0x1B, 0x24};
    private static final byte[] CMD_SET_RELATIVE_LEFT_START_POSITION = {0x1B, 0x5C};
    private static final byte[] CMD_SET_LEFT_SPACE = {0x1D, 0x4C};
    private static final byte[] CMD_SET_PRINT_WIDTH = {0x1D, 0x57};
    private static final byte[] CMD_RESET_PRINT = {0x10, 0x05, 0x01};
    private static final byte[] CMD_RESET_PRINT_AND_CLEAN_CACHE = {0x10, 0x05, 0x02};
    private static final byte[] CMD_INIT_PRINT = {0x1B, 0x40};
    private static final byte[] CMD_SELECT_ALIGN_MODE = {0x1B, 0x61};


    public static byte[] getCmdPrintAndNewLine() {
        // Returns the shared static array itself, so a caller that changes its contents changes
        // this command for every later call.
        return CMD_PRINT_AND_NEW_LINE;
    }

    public static byte[] getCmdSetAbsoluteLeftStartPosition(final byte leftType,
                                                            final byte leftWidth) {
        byte[] commandInfo = new byte[4];

        ByteBuffer buffer = ByteBuffer.wrap(commandInfo);
        buffer.put(CMD_SET_ABSOLUTE_LEFT_START_POSITION);

        // Putting the prefix moved the buffer position to 2, and these absolute puts fill indexes
        // 2 and 3. For example, leftType 0x10 and leftWidth 0x00 give {0x1B, 0x24, 0x10, 0x00}.
        buffer.put(2, leftType);
        buffer.put(3, leftWidth);

        return buffer.array();
    }

    public static byte[] getCmdInitPrint() {
        // Unlike getCmdPrintAndNewLine, this copies the prefix into a new array on each call, so
        // callers can change the result.
        byte[] commandInfo = new byte[2];

        ByteBuffer buffer = ByteBuffer.wrap(commandInfo);
        buffer.put(CMD_INIT_PRINT);
        return buffer.array();
    }

    public static byte[] getCmdSelectAlignMode(final byte mode) {
        byte[] commandInfo = new byte[3];

        ByteBuffer buffer = ByteBuffer.wrap(commandInfo);
        buffer.put(CMD_SELECT_ALIGN_MODE);

        // For example, AM_CENTER gives {0x1B, 0x61, 0x31}.
        buffer.put(2, mode);

        return buffer.array();
    }
}
