// Build step run by pom.xml before the Kotlin compile: renames packages inside class files' constant pools.
// - The parcelize compiler plugin on Maven Central is built against the shaded compiler
//   (org.jetbrains.kotlin.com.intellij.*); kotlin-maven-plugin runs the unshaded one (com.intellij.*).
// - SmartRefreshLayout 2 is published against the pre-AndroidX support library (android.support.*).
// Usage: java build/RenameClasses.java <in.jar> <out.jar> from=to...   (a copy of the jar)
//        java build/RenameClasses.java <dir> from=to...                 (its class files, in place)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class RenameClasses {
    /**
     * Byte pairs (from, to) applied in list order to every Utf8 constant, each pair working on the
     * previous pair's output. Each from=to argument adds two pairs: one with '/' separators and
     * one with '.'.
     */
    static final List<byte[][]> PAIRS = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]);
        boolean dir = Files.isDirectory(in);
        // In directory mode args[0] is the tree and mappings start at args[1]. A jar takes args[1]
        // as the output path, so mappings start at args[2].
        for (int i = dir ? 1 : 2; i < args.length; i++) {
            // Splits at the first '=' only, so the target keeps any later '='. An argument without
            // '=' has no p[1] and throws. Example: x/y=p/q adds (x/y, p/q), then (x.y, p.q).
            String[] p = args[i].split("=", 2);
            for (String sep : new String[] {"/", "."}) {
                PAIRS.add(new byte[][] {p[0].replace("/", sep).getBytes(StandardCharsets.UTF_8),
                        p[1].replace("/", sep).getBytes(StandardCharsets.UTF_8)});
            }
        }
        if (dir) {
            try (var files = Files.walk(in)) {
                // Iterating a method-reference Iterable instead of forEach lets the checked
                // IOException from Files.write propagate.
                for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    Files.write(f, rewrite(Files.readAllBytes(f)));
                }
            }
            return;
        }
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                // A fresh entry keeps only the name. The output stream then recomputes the size,
                // compressed size and CRC, since the old entry's values no longer fit the
                // rewritten bytes.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? rewrite(data) : data);
                out.closeEntry();
            }
        }
    }

    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of entries: indexes run from 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Only Utf8 entries (tag 1) change. Every other tag is copied by its fixed size in the
            // class file format, so the walk stays aligned.
            switch (tag) {
                case 1 -> {
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    for (byte[][] p : PAIRS) s = replace(s, p[0], p[1]);
                    out.writeShort(s.length);
                    out.write(s);
                }
                case 7, 8, 16, 19, 20 -> out.write(in.readNBytes(2));
                case 15 -> out.write(in.readNBytes(3));
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.write(in.readNBytes(4));
                // Long and Double take two pool slots, so the index skips one.
                case 5, 6 -> { out.write(in.readNBytes(8)); i++; }
                // Any other tag has an unknown length, so the rest of the pool cannot be walked.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // No pool entry was added or removed, so the indexes used by fields, methods and
        // attributes still hold, and the remaining bytes are copied unchanged.
        in.transferTo(out);
        return buf.toByteArray();
    }

    /**
     * Scans left to right, writing to for each non-overlapping match of from and skipping past it.
     * Example: s=a/b/a/b, from=a/b, to=c gives c/c.
     */
    static byte[] replace(byte[] s, byte[] from, byte[] to) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length);
        int i = 0;
        while (i < s.length) {
            if (i + from.length <= s.length && Arrays.equals(s, i, i + from.length, from, 0, from.length)) {
                out.write(to, 0, to.length);
                i += from.length;
            } else {
                out.write(s[i++]);
            }
        }
        return out.toByteArray();
    }
}
