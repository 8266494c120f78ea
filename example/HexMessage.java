/*
 * Refuses anything but upper-case hex and exits with status 1. Otherwise it strips the spaces and
 * prints the library name and version, followed by the StringTool and IntegrityTool results for
 * the cleaned message.
 */
import com.welrotec.osmosis.hexparse.Info;
import com.welrotec.osmosis.hexparse.IntegrityTool;
import com.welrotec.osmosis.hexparse.StringTool;

/**
 * Prints the byte count, the spaced form and three checksums of the hex message given.
 * Run after the build: java -cp target/classes example/HexMessage.java 0102
 */
public class HexMessage {

    public static void main(String[] args) {
        System.out.println(Info.NAME + " " + Info.VERSION);
        if (args.length == 0 || !StringTool.isHexadecimal(args[0])) {
            System.out.println("Give a hexadecimal message in upper case, e.g. 0102");
            System.exit(1);
        }
        // isHexadecimal lets spaces through; the checksums read the bytes alone.
        String message = StringTool.removeSpaces(args[0]);

        System.out.println("byte count: " + StringTool.getByteCount(message));
        System.out.println("spaced:     " + StringTool.insertSpace(message, 2));
        // Mode 0 prints the low byte of the ones' complement of the byte sum, so 0102 gives FC; an
        // odd digit count gives an empty string.
        System.out.println("mode 0:     " + IntegrityTool.processChecksum(0, message));
        System.out.println("XOR 8 bit:  " + IntegrityTool.processChecksum(IntegrityTool.XOR_8_BIT, message));
        System.out.println("SUM 8 bit:  " + IntegrityTool.processChecksum(IntegrityTool.SUM_8_BIT_100H, message));
    }
}
