/*
 * Maps an effect reply: img carries the made picture, and faces a FacesBean per detected face,
 * each grouping its scores into four nested beans. Field names such as female_score keep their
 * underscores because CustomGsonConverterFactory uses a plain new Gson(), which matches JSON keys
 * to field names as they are.
 */
package com.elrovan.app.bean;

import java.util.List;

/**
 * The result of an effect: the picture as Base64 and, for face analysis, the faces found.
 */
public class MakeBean {

    /**
     * The Base64 text that GlideUtils.stringToBitmap or loadBase64IntoImageView turns back into a
     * bitmap.
     */
    private String img;
    /**
     * Stays null when the reply has no faces key, so callers check it before reading faces.get(0).
     */
    private List<FacesBean> faces;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<FacesBean> getFaces() {
        return faces;
    }

    public void setFaces(List<FacesBean> faces) {
        this.faces = faces;
    }

    /**
     * One detected face.
     */
    public static class FacesBean {

        /**
         * Age is a whole number of years. It reads 0 when the key is absent.
         */
        private int age;
        /**
         * Gender is kept as the raw text of the reply, with no enum or check.
         */
        private String gender;
        /**
         * Each of the four score groups stays null when its key is missing from the face, so each
         * getter's result must be checked before it is read.
         */
        private BeautyBean beauty;
        private SmileBean smile;
        private EmotionBean emotion;
        private SkinstatusBean skinstatus;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public BeautyBean getBeauty() {
            return beauty;
        }

        public void setBeauty(BeautyBean beauty) {
            this.beauty = beauty;
        }

        public SmileBean getSmile() {
            return smile;
        }

        public void setSmile(SmileBean smile) {
            this.smile = smile;
        }

        public EmotionBean getEmotion() {
            return emotion;
        }

        public void setEmotion(EmotionBean emotion) {
            this.emotion = emotion;
        }

        public SkinstatusBean getSkinstatus() {
            return skinstatus;
        }

        public void setSkinstatus(SkinstatusBean skinstatus) {
            this.skinstatus = skinstatus;
        }

        /**
         * Beauty scores as judged for each gender.
         */
        public static class BeautyBean {

            /**
             * Both scores are always present side by side. Which one to show follows from the
             * gender field, not from anything here.
             */
            private double female_score;
            private double male_score;

            public double getFemale_score() {
                return female_score;
            }

            public void setFemale_score(double female_score) {
                this.female_score = female_score;
            }

            public double getMale_score() {
                return male_score;
            }

            public void setMale_score(double male_score) {
                this.male_score = male_score;
            }
        }

        /**
         * A smile counts when value is above threshold.
         */
        public static class SmileBean {

            /**
             * Worked example: a value of 62.5 with a threshold of 50.0 counts as a smile, while
             * 40.0 with the same threshold does not.
             */
            private double value;
            private double threshold;

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public double getThreshold() {
                return threshold;
            }

            public void setThreshold(double threshold) {
                this.threshold = threshold;
            }
        }

        /**
         * Scores of the seven emotions.
         */
        public static class EmotionBean {

            /**
             * The seven scores are independent fields and nothing here normalises them. To find
             * the dominant emotion, compare all seven getters and take the largest.
             */
            private double anger;
            private double disgust;
            private double fear;
            private double happiness;
            private double neutral;
            private double sadness;
            private double surprise;

            public double getAnger() {
                return anger;
            }

            public void setAnger(double anger) {
                this.anger = anger;
            }

            public double getDisgust() {
                return disgust;
            }

            public void setDisgust(double disgust) {
                this.disgust = disgust;
            }

            public double getFear() {
                return fear;
            }

            public void setFear(double fear) {
                this.fear = fear;
            }

            public double getHappiness() {
                return happiness;
            }

            public void setHappiness(double happiness) {
                this.happiness = happiness;
            }

            public double getNeutral() {
                return neutral;
            }

            public void setNeutral(double neutral) {
                this.neutral = neutral;
            }

            public double getSadness() {
                return sadness;
            }

            public void setSadness(double sadness) {
                this.sadness = sadness;
            }

            public double getSurprise() {
                return surprise;
            }

            public void setSurprise(double surprise) {
                this.surprise = surprise;
            }
        }

        /**
         * Scores of the four skin states.
         */
        public static class SkinstatusBean {

            /**
             * Held as doubles exactly as received. A missing key reads 0.0, which cannot be told
             * apart from a real zero score.
             */
            private double health;
            private double stain;
            private double acne;
            private double dark_circle;

            public double getHealth() {
                return health;
            }

            public void setHealth(double health) {
                this.health = health;
            }

            public double getStain() {
                return stain;
            }

            public void setStain(double stain) {
                this.stain = stain;
            }

            public double getAcne() {
                return acne;
            }

            public void setAcne(double acne) {
                this.acne = acne;
            }

            /**
             * The getter keeps the underscore of the field, so it reads getDark_circle rather than
             * getDarkCircle.
             */
            public double getDark_circle() {
                return dark_circle;
            }

            public void setDark_circle(double dark_circle) {
                this.dark_circle = dark_circle;
            }
        }
    }
}
