/*
 * Reports free and total space of the external storage and of the internal data directory as
 * human-readable strings. Each query builds a StatFs on the directory path, multiplies block size
 * by a block count and passes the product to formatSize, which scales it to KB or MB and inserts
 * thousands separators. The external queries first call isExternalStorageMounted and return the
 * literal "Error" when it is false; the internal queries skip that check.
 */
package com.melrotec.persona.storageMemory;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemoryManagenment {

    	/**
    	 * Formats the given memory sizes in bytes into a pretty human readable
    	 * format. Eg.: 604,320,231 bytes should be displayed as 576MB.
    	 */
        public static String formatSize(long bytes) {
            // suffix stays null for values under 1024, so small sizes are returned as a bare
            // number with no unit.
            String suffix = null;

            // Each division truncates, and scaling stops at MB: 604,320,231 becomes 590,156 KB,
            // then 576 MB, while 5 GB ends up as "5,120MB".
            if (bytes >= 1024) {
                suffix = "KB";
                bytes /= 1024;
                if (bytes >= 1024) {
                    suffix = "MB";
                    bytes /= 1024;
                }
            }

            StringBuilder resultBuffer = new StringBuilder(Long.toString(bytes));

            // Commas go every three digits from the right. For "1234567" the offset starts at 4,
            // giving "1234,567", then 1, giving "1,234,567". The loop stops at offset 0, so no
            // leading comma appears.
            int commaOffset = resultBuffer.length() - 3;
            while (commaOffset > 0) {
                resultBuffer.insert(commaOffset, ',');
                commaOffset -= 3;
            }

            if (suffix != null) resultBuffer.append(suffix);
            return resultBuffer.toString();
        }

        /**
         * Returns true if external storage is mounted.
         */
        public static boolean isExternalStorageMounted() {
           // Only MEDIA_MOUNTED passes, so a read-only mount counts as not mounted.
           return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

        /**
         * Returns the available memory size in human readable format.
         * Eg.: 604,320,231 bytes should be displayed as 576MB.
         */
        @SuppressWarnings("deprecation")
        public static String getAvailableExternalMemorySize()
        {
            if (isExternalStorageMounted())
            {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                // Both values are held as long before multiplying, so the byte count does not
                // overflow int on large volumes.
                long blockSize = stat.getBlockSize();
                // Available blocks are those usable by applications, which can be fewer than the
                // blocks that are free.
                long availableBlocks = stat.getAvailableBlocks();
                return formatSize(availableBlocks * blockSize);
            }
            else
            {
                return "Error";
            }
        }

        @SuppressWarnings("deprecation")
        public static String getAvailableInternalMemorySize()
        {
            // No mount check precedes this, because the data directory is read directly.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return formatSize(availableBlocks * blockSize);
        }


        /**
         * Returns the total memory size in human readable format.
         * Eg.: 604,320,231 bytes should be displayed as 576MB.
         */
        @SuppressWarnings("deprecation")
        public static String getTotalExternalMemorySize()
        {
            if (isExternalStorageMounted())
            {
               File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                // getBlockCount counts every block, used or free, giving the volume's full size.
                long totalBlocks = stat.getBlockCount();
                return formatSize(totalBlocks * blockSize);
            }
            else
            {
                return "Error";
            }
        }

        @SuppressWarnings("deprecation")
        public static String getTotalInternalMemorySize()
        {
                File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                return formatSize(totalBlocks * blockSize);
        }

}
