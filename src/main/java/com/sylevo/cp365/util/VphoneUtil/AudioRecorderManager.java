/*
 * Records microphone audio to an AMR file and reports progress to a single
 * AudioRecorderStatusListener. startRecorder builds and starts a MediaRecorder. A Handler-posted
 * Runnable then ticks once a second, raising the elapsed count and calling onRecording, until the
 * count reaches MAX_AUDIO_TIME; at that point it releases the recorder and reports a timeout.
 * stopRecorder and cancelRecorder both go through releaseRecorder, which cancels the tick and
 * frees the recorder, and cancel also deletes the file. initRecorder resets the shared recorder,
 * count and file path for each new recording.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.media.MediaRecorder;
import android.os.Handler;

public class AudioRecorderManager implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener{

    private MediaRecorder mMediaRecorder;
    private AudioRecorderStatusListener mRecordStatusListener;
    // 录音时长
    private long mCurrrentAudioTime = 0;
    private String mAudioPath = "";
    /**
     * Created with the no-argument constructor, so ticks run on the looper of the thread that
     * built this manager.
     */
    private Handler mHandler = new Handler();
    // 最长结束时间
    private static long MAX_AUDIO_TIME = 60;
    private Runnable mRecorderTimer = new Runnable() {
        @Override
        public void run() {
            mCurrrentAudioTime ++;
            // With no listener set, the tick is not posted again, so the count stops at 1.
            if (mRecordStatusListener != null) {
                if (mCurrrentAudioTime == MAX_AUDIO_TIME) {
                    // Releasing first stops the recorder and clears any queued tick before the
                    // listener hears of the timeout.
                    releaseRecorder();
                    mRecordStatusListener.onRecording(mCurrrentAudioTime);
                    mRecordStatusListener.onRecorderTimeOut(mAudioPath, mCurrrentAudioTime);
                }else {
                    mRecordStatusListener.onRecording(mCurrrentAudioTime);
                    startTimer();
                }
            }
        }
    };

    public AudioRecorderManager(AudioRecorderStatusListener l) {
        mRecordStatusListener = l;
    }

    /**
     * Builds the recorder on first call, and startRecorder then reuses that instance instead of
     * building another.
     */
    public MediaRecorder getmMediaRecorder() {
        if (mMediaRecorder == null) {
            initRecorder();
        }
        return mMediaRecorder;
    }

    private void initRecorder() {
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setAudioEncodingBitRate(4000);
        mMediaRecorder.setAudioSamplingRate(8000);
        mMediaRecorder.setAudioChannels(1);
        // The path is kept so that stop, timeout and cancel report or delete the same file this
        // recorder writes to.
        mAudioPath = IOUtils.getAudioRecordFilePath();
        mMediaRecorder.setOutputFile(mAudioPath);
        mMediaRecorder.getMaxAmplitude();
        mCurrrentAudioTime = 0;
    }

    /**
     * onStartRecord fires before prepare. If prepare or start throws, no timer starts, the
     * recording is cancelled and the listener hears onCancelRecorder.
     */
    public void startRecorder() {
        try {
            if (mRecordStatusListener != null) {
                mRecordStatusListener.onStartRecord();
            }
            if (mMediaRecorder == null) {
                initRecorder();
            }
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mMediaRecorder.setOnErrorListener(this);
            mMediaRecorder.setOnInfoListener(this);
            startTimer();
        } catch (Exception e) {
            cancelRecorder();
        }

    }

    /**
     * The reported time is the tick count, so a recording stopped after 2.9 seconds reports 2.
     */
    public void stopRecorder() {
        releaseRecorder();
        if (mRecordStatusListener != null) {
            mRecordStatusListener.onStopRecorder(mAudioPath, mCurrrentAudioTime);
        }
    }

    /**
     * Removing the tick first stops further onRecording calls. When stop throws, the recorder is
     * still reset and released, and the reference is cleared either way, so the next start builds
     * a new recorder.
     */
    public void releaseRecorder() {
        // 停止计时
        mHandler.removeCallbacks(mRecorderTimer);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (Exception e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    public void cancelRecorder() {
        releaseRecorder();
        // Deletes the output written so far, so a cancelled recording leaves no file at
        // mAudioPath.
        IOUtils.deleteFile(mAudioPath);
        if (mRecordStatusListener != null) {
            mRecordStatusListener.onCancelRecorder();
        }
    }

    private void startTimer() {
        mHandler.postDelayed(mRecorderTimer, 1000);
    }

    /**
     * onRecording and onRecorderTimeOut run on the Handler's thread. onStartRecord, onStopRecorder
     * and onCancelRecorder run on the thread that called the matching manager method.
     */
    public interface AudioRecorderStatusListener {
        /**
         * 开始录音
         */
        void onStartRecord();

        /**
         * 每秒一次，监听录音过程，包装录音时长
         * @param audioTime
         *          当前录音时长
         */
        void onRecording(long audioTime);

        /**
         * 停止录音
         * @param audioPath
         *          音频文件路径
         * @param audioTime
         *          音频时长
         */
        void onStopRecorder(String audioPath, long audioTime);

        /**
         * 取消录音
         */
        void onCancelRecorder();

        /**
         * 录音超过60s
         * @param audioPath
         *          音频文件路径
         * @param audioTime
         *          音频时长
         */
        void onRecorderTimeOut(String audioPath, long audioTime);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {

    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {

    }
}
