/*
 * Walks the AAR files of the source folder once, extracting each into a per-archive folder and
 * collecting a jar mapping for every refresh-* archive it extracted. Only after all archives are
 * unpacked are the collected mappings handed together to one jetifier run. Folders that already
 * exist are left untouched, so a rerun neither extracts nor jetifies those archives again.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: unpacks each AAR of the first folder into a folder of its own under the second, and
 * jetifies SmartRefreshLayout (io.github.scwang90 refresh-*, compiled against android.support.*):
 * its classes.jar is rewritten to androidx as classes-jetified.jar.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Set<FileMapping> jetify = new HashSet<>();
        for (File aar : new File(args[0]).listFiles((parent, name) -> name.endsWith(".aar"))) {
            // Strips only a trailing .aar, so refresh-header.aar unpacks into refresh-header.
            File dir = new File(args[1], aar.getName().replaceAll("\\.aar$", ""));
            if (dir.exists()) {
                continue;
            }
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    File out = new File(dir, entry.getName());
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Parent folders are made per file because an archive need not list its
                    // directory entries, or list them before their files.
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out.toPath());
                    }
                }
            }
            if (dir.getName().startsWith("refresh-")) {
                jetify.add(new FileMapping(new File(dir, "classes.jar"), new File(dir, "classes-jetified.jar")));
            }
        }
        // If no refresh-* archive was extracted in this run, the processor is never created.
        if (!jetify.isEmpty()) {
            // Loads the jetifier's default config and rewrites every collected classes.jar in a
            // single transform call.
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                    .transform2(jetify, false, false);
        }
    }
}
