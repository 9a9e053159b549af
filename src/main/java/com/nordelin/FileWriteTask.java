/*
 * Runnable whose body calls DialogUtil.writeFile when it is started on its own thread.
 */
package com.nordelin;

class FileWriteTask implements Runnable{

    @Override
    public void run() {
        DialogUtil.writeFile("", "");
    }
    
}
