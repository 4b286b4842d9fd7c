// Stand-in for the Bmob SDK and its cloud functions: receives a cloud function's result.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {
    public abstract void done(Object object, BmobException e);
}
