package zenrafen.com.tvremote;

/**
 * Set top box code tables, as the JSON that CommonUtils.getCodes reads. Each code is an NEC frame
 * (9 ms leader, then address, inverted address, command and inverted command, least significant
 * bit first) written as Pronto hex at 38 kHz.
 */
public class SetOfBoxIRConstant {

    /**
     * NEC commands in table order: mute, power, 1 to 9, index, 0, red, menu, green, yellow, volume
     * up, volume down, up, down, left, right, OK.
     */
    private static final int[] COMMANDS = {0x10, 0x12, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08,
            0x09, 0x1A, 0x00, 0x40, 0x1C, 0x41, 0x42, 0x15, 0x16, 0x20, 0x21, 0x22, 0x23, 0x24};

    /**
     * "dvbjson1" is the Free DTH table and "dvbjson2" the Tata Sky one; any other key gives null.
     */
    public static String getDvbjson(String key) {
        if (key.equals("dvbjson1")) return table(0x20);
        if (key.equals("dvbjson2")) return table(0x30);
        return null;
    }

    private static String table(int address) {
        StringBuilder json = new StringBuilder("{\"codesArrayList\":[");
        for (int i = 0; i < COMMANDS.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"text\":\"").append(nec(address, COMMANDS[i])).append("\"}");
        }
        return json.append("]}").toString();
    }

    /**
     * Marks are 21 carrier cycles (560 us); a 0 bit is followed by 21 cycles of space and a 1 bit
     * by 64 (1690 us).
     */
    static String nec(int address, int command) {
        int frame = address | (~address & 0xFF) << 8 | command << 16 | (~command & 0xFF) << 24;
        StringBuilder code = new StringBuilder("0000 006D 0022 0000 0156 00AB");
        for (int bit = 0; bit < 32; bit++) {
            code.append((frame >>> bit & 1) == 1 ? " 0015 0040" : " 0015 0015");
        }
        return code.append(" 0015 05F7").toString();
    }
}
