import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Rewrites support-library class names in the class files under a directory to their AndroidX names (constant pool
 * only), for libraries published unjetified (SmartRefreshLayout 2 and its classic header and footer). Usage: java build/Jetify.java <classes dir>
 */
public class Jetify {
    static final Map<String, String> MAP = new HashMap<>();
    static final Pattern NAME = Pattern.compile("android/support/[A-Za-z0-9_/]+");

    static {
        for (String s : "NestedScrollingChild NestedScrollingChildHelper NestedScrollingParent NestedScrollingParentHelper ScrollingView ViewCompat".split(" ")) {
            MAP.put("android/support/v4/view/" + s, "androidx/core/view/" + s);
        }
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        for (String s : "Fragment FragmentActivity FragmentManager".split(" ")) {
            MAP.put("android/support/v4/app/" + s, "androidx/fragment/app/" + s);
        }
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    static String map(String name) {
        if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
        return MAP.getOrDefault(name, name);
    }

    public static void main(String[] args) throws IOException {
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                byte[] out = rewrite(in);
                if (out != null) Files.write(p, out);
            }
        }
    }

    /** The class file with its Utf8 constants mapped, or null when nothing changed. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    Matcher m = NAME.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(map(m.group())));
                    m.appendTail(sb);
                    changed |= !sb.toString().equals(s);
                    out.writeUTF(sb.toString());
                    continue;
                }
                case 7: case 8: case 16: case 19: case 20: size = 2; break;
                case 15: size = 3; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 5: case 6: size = 8; i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
            out.write(in.readNBytes(size));
        }
        if (!changed) return null;
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }
}
