-- Course content for assets/content.db: schema as read by ContentRepository, plus a small English course.
CREATE TABLE letter (id INTEGER PRIMARY KEY, uppercase TEXT, lowercase TEXT, sort_order INTEGER);
CREATE TABLE letter_pronunciation (id INTEGER PRIMARY KEY, letter_id INTEGER REFERENCES letter(id), ipa TEXT, example_word TEXT, sound_file TEXT, sort_order INTEGER);
CREATE TABLE phonics (id INTEGER PRIMARY KEY, spelling TEXT, sort_order INTEGER);
CREATE TABLE phonics_sound (id INTEGER PRIMARY KEY, phonics_id INTEGER REFERENCES phonics(id), ipa TEXT, sound_file TEXT, sort_order INTEGER);
CREATE TABLE phonics_example (phonics_sound_id INTEGER REFERENCES phonics_sound(id), word TEXT, sort_order INTEGER);
CREATE TABLE vocabulary (id INTEGER PRIMARY KEY, word TEXT, sort_order INTEGER);
CREATE TABLE vocabulary_tag (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE vocabulary_tag_map (vocabulary_id INTEGER REFERENCES vocabulary(id), tag_id INTEGER REFERENCES vocabulary_tag(id));
CREATE TABLE vocabulary_definition (id INTEGER PRIMARY KEY, vocabulary_id INTEGER REFERENCES vocabulary(id), part_of_speech TEXT, definition TEXT, sort_order INTEGER);
CREATE TABLE vocabulary_example (vocabulary_definition_id INTEGER REFERENCES vocabulary_definition(id), sentence TEXT, sort_order INTEGER);
CREATE TABLE vocabulary_phrasal (id INTEGER PRIMARY KEY, vocabulary_id INTEGER REFERENCES vocabulary(id), phrase TEXT, sort_order INTEGER);
CREATE TABLE vocabulary_phrasal_definition (id INTEGER PRIMARY KEY, vocabulary_phrasal_id INTEGER REFERENCES vocabulary_phrasal(id), definition TEXT, sort_order INTEGER);
CREATE TABLE vocabulary_phrasal_example (vocabulary_phrasal_definition_id INTEGER REFERENCES vocabulary_phrasal_definition(id), sentence TEXT, sort_order INTEGER);
CREATE TABLE phrase (id INTEGER PRIMARY KEY, phrase TEXT, sort_order INTEGER);
CREATE TABLE phrase_meaning (id INTEGER PRIMARY KEY, phrase_id INTEGER REFERENCES phrase(id), meaning TEXT, sort_order INTEGER);
CREATE TABLE phrase_example (id INTEGER PRIMARY KEY, phrase_meaning_id INTEGER REFERENCES phrase_meaning(id), sort_order INTEGER);
CREATE TABLE phrase_line (phrase_example_id INTEGER REFERENCES phrase_example(id), speaker TEXT, line TEXT, sort_order INTEGER);
CREATE TABLE grammar_category (id INTEGER PRIMARY KEY, name TEXT, sort_order INTEGER);
CREATE TABLE grammar (id INTEGER PRIMARY KEY, category_id INTEGER REFERENCES grammar_category(id), name TEXT, explanation TEXT, sort_order INTEGER);
CREATE TABLE grammar_example (grammar_id INTEGER REFERENCES grammar(id), sentence TEXT, sort_order INTEGER);
CREATE TABLE reading (id INTEGER PRIMARY KEY, title TEXT, body TEXT, sort_order INTEGER);
CREATE TABLE reading_highlight (id INTEGER PRIMARY KEY, reading_id INTEGER REFERENCES reading(id), word TEXT, definition TEXT, sort_order INTEGER);
CREATE TABLE translation (source_table TEXT, source_id INTEGER, field TEXT, zh_hans TEXT, zh_hant TEXT, ja TEXT, ko TEXT);

INSERT INTO letter VALUES
(1,'A','a',1),(2,'B','b',2),(3,'C','c',3),(4,'D','d',4),(5,'E','e',5),(6,'F','f',6),(7,'G','g',7),
(8,'H','h',8),(9,'I','i',9),(10,'J','j',10),(11,'K','k',11),(12,'L','l',12),(13,'M','m',13),
(14,'N','n',14),(15,'O','o',15),(16,'P','p',16),(17,'Q','q',17),(18,'R','r',18),(19,'S','s',19),
(20,'T','t',20),(21,'U','u',21),(22,'V','v',22),(23,'W','w',23),(24,'X','x',24),(25,'Y','y',25),(26,'Z','z',26);

INSERT INTO letter_pronunciation VALUES
(1,1,'/æ/','apple','a.wav',1),(2,1,'/eɪ/','cake',NULL,2),
(3,2,'/b/','ball','b.wav',1),
(4,3,'/k/','cat',NULL,1),(5,3,'/s/','city',NULL,2),
(6,4,'/d/','dog',NULL,1),
(7,5,'/e/','egg',NULL,1),(8,5,'/iː/','he',NULL,2),
(9,6,'/f/','fish',NULL,1),
(10,7,'/ɡ/','goat',NULL,1),(11,7,'/dʒ/','giant',NULL,2),
(12,8,'/h/','hat',NULL,1),
(13,9,'/ɪ/','insect',NULL,1),(14,9,'/aɪ/','ice',NULL,2),
(15,10,'/dʒ/','jam',NULL,1),
(16,11,'/k/','kite',NULL,1),
(17,12,'/l/','lion',NULL,1),
(18,13,'/m/','moon',NULL,1),
(19,14,'/n/','nose',NULL,1),
(20,15,'/ɒ/','octopus',NULL,1),(21,15,'/əʊ/','go',NULL,2),
(22,16,'/p/','pig',NULL,1),
(23,17,'/kw/','queen',NULL,1),
(24,18,'/r/','rabbit',NULL,1),
(25,19,'/s/','sun',NULL,1),
(26,20,'/t/','tiger',NULL,1),
(27,21,'/ʌ/','umbrella',NULL,1),(28,21,'/juː/','music',NULL,2),
(29,22,'/v/','van',NULL,1),
(30,23,'/w/','window',NULL,1),
(31,24,'/ks/','box',NULL,1),
(32,25,'/j/','yellow',NULL,1),(33,25,'/aɪ/','fly',NULL,2),
(34,26,'/z/','zebra',NULL,1);

INSERT INTO phonics VALUES (1,'sh',1),(2,'ch',2),(3,'th',3),(4,'ee',4),(5,'oo',5);

INSERT INTO phonics_sound VALUES
(1,1,'/ʃ/','sh.wav',1),(2,2,'/tʃ/',NULL,1),(3,3,'/θ/',NULL,1),(4,3,'/ð/',NULL,2),
(5,4,'/iː/',NULL,1),(6,5,'/uː/',NULL,1),(7,5,'/ʊ/',NULL,2);

INSERT INTO phonics_example VALUES
(1,'ship',1),(1,'fish',2),(1,'shop',3),
(2,'chair',1),(2,'lunch',2),(2,'cheese',3),
(3,'think',1),(3,'bath',2),
(4,'this',1),(4,'mother',2),
(5,'tree',1),(5,'green',2),(5,'sheep',3),
(6,'moon',1),(6,'food',2),
(7,'book',1),(7,'good',2);

INSERT INTO vocabulary VALUES
(1,'apple',1),(2,'book',2),(3,'bread',3),(4,'cat',4),(5,'dog',5),(6,'eat',6),
(7,'fish',7),(8,'go',8),(9,'house',9),(10,'run',10),(11,'take',11),(12,'water',12);

INSERT INTO vocabulary_tag VALUES (1,'animals'),(2,'daily life'),(3,'food'),(4,'verbs');

INSERT INTO vocabulary_tag_map VALUES
(1,3),(2,2),(3,3),(4,1),(5,1),(6,3),(6,4),(7,1),(7,3),(8,4),(9,2),(10,4),(11,4),(12,2),(12,3);

INSERT INTO vocabulary_definition VALUES
(1,1,'noun','a round fruit with red, green or yellow skin',1),
(2,2,'noun','a set of printed pages that you read',1),
(3,2,'verb','to arrange to have a seat, room or ticket',2),
(4,3,'noun','a food made from flour, water and yeast, and baked',1),
(5,4,'noun','a small animal with soft fur that people keep as a pet',1),
(6,5,'noun','an animal that people keep as a pet or to guard a house',1),
(7,6,'verb','to put food in your mouth and swallow it',1),
(8,7,'noun','an animal that lives and swims in water',1),
(9,7,'verb','to try to catch fish',2),
(10,8,'verb','to move or travel from one place to another',1),
(11,9,'noun','a building where people live',1),
(12,10,'verb','to move very quickly on your feet',1),
(13,11,'verb','to carry or bring something with you',1),
(14,11,'verb','to need an amount of time',2),
(15,12,'noun','the clear liquid that falls as rain and that people drink',1),
(16,12,'verb','to give water to plants',2);

INSERT INTO vocabulary_example VALUES
(1,'She eats an apple every day.',1),(1,'This apple is very sweet.',2),
(2,'I am reading a good book.',1),
(3,'We booked a table for two.',1),
(4,'I buy fresh bread every morning.',1),
(5,'The cat is sleeping on the sofa.',1),
(6,'My dog likes to play in the park.',1),
(7,'We eat dinner at seven.',1),(7,'Do you eat meat?',2),
(8,'There are many fish in the river.',1),
(9,'My grandfather likes to fish on Sundays.',1),
(10,'I go to school by bus.',1),
(11,'They live in a big house.',1),
(12,'He runs every morning.',1),(12,'Don''t run in the classroom.',2),
(13,'Take an umbrella with you.',1),
(14,'The trip takes two hours.',1),
(15,'Can I have a glass of water?',1),
(16,'Please water the flowers.',1);

INSERT INTO vocabulary_phrasal VALUES (1,11,'take off',1),(2,11,'take care of',2);

INSERT INTO vocabulary_phrasal_definition VALUES
(1,1,'to remove a piece of clothing or your shoes',1),
(2,1,'to leave the ground and begin to fly',2),
(3,2,'to look after someone or something',1);

INSERT INTO vocabulary_phrasal_example VALUES
(1,'Please take off your shoes.',1),(1,'He took off his coat.',2),
(2,'The plane takes off at nine.',1),
(3,'She takes care of her little brother.',1);

INSERT INTO phrase VALUES
(1,'Good morning',1),(2,'How are you?',2),(3,'Thank you',3),
(4,'Excuse me',4),(5,'See you later',5),(6,'What time is it?',6);

INSERT INTO phrase_meaning VALUES
(1,1,'a greeting used in the morning',1),
(2,2,'a friendly way to ask about someone''s health or mood',1),
(3,3,'used to show that you are grateful',1),
(4,4,'used to politely get someone''s attention',1),
(5,4,'used to ask someone to let you pass',2),
(6,5,'a friendly way to say goodbye',1),
(7,6,'used to ask someone the time',1);

INSERT INTO phrase_example VALUES (1,1,1),(2,2,1),(3,3,1),(4,4,1),(5,5,1),(6,6,1),(7,7,1),(8,7,2);

INSERT INTO phrase_line VALUES
(1,'A','Good morning, Ms. Lee.',1),(1,'B','Good morning, Tom. You are early today.',2),
(2,'A','Hi, Anna! How are you?',1),(2,'B','I''m fine, thanks. And you?',2),(2,'A','Very well.',3),
(3,'A','Here is your coffee.',1),(3,'B','Thank you!',2),(3,'A','You''re welcome.',3),
(4,'A','Excuse me, where is the station?',1),(4,'B','It''s next to the bank.',2),
(5,NULL,'On a crowded bus.',1),(5,'A','Excuse me, this is my stop.',2),(5,'B','Oh, sorry!',3),
(6,'A','I have to go now.',1),(6,'B','OK. See you later!',2),
(7,'A','What time is it?',1),(7,'B','It''s half past three.',2),
(8,'A','Excuse me, what time is it?',1),(8,'B','Sorry, I don''t have a watch.',2);

INSERT INTO grammar_category VALUES (1,'Verb tenses',1),(2,'Nouns and articles',2);

INSERT INTO grammar VALUES
(1,1,'Present simple','Use the present simple for habits, routines and facts. After he, she or it, add -s to the verb.',1),
(2,1,'Present continuous','Use am, is or are and a verb ending in -ing for actions happening now.',2),
(3,1,'Past simple','Use the past simple for finished actions in the past. Regular verbs end in -ed.',3),
(4,2,'Plural nouns','Add -s to most nouns to make them plural. Add -es after s, sh, ch and x.',4),
(5,2,'A and an','Use a before a consonant sound and an before a vowel sound.',5),
(6,2,'The definite article','Use the when the listener already knows which thing you mean.',6);

INSERT INTO grammar_example VALUES
(1,'I drink tea every morning.',1),(1,'She works in a hospital.',2),(1,'Water boils at 100 degrees.',3),
(2,'I am reading a book.',1),(2,'They are playing football.',2),
(3,'We visited London last year.',1),(3,'He went to bed early.',2),
(4,'one cat, two cats',1),(4,'one box, three boxes',2),
(5,'a dog',1),(5,'an apple',2),(5,'an hour',3),
(6,'The sun is hot.',1),(6,'Close the door, please.',2);

INSERT INTO reading VALUES
(1,'My Family','My name is Lily. I live in a small house with my family. My father is a teacher and my mother is a doctor. I have a little brother. We have a cat called Milo.',1),
(2,'A Day at the Park','On Saturday, Tom went to the park with his dog. The sun was shining and the sky was blue. Tom threw a ball and his dog ran after it. Then they sat under a tree and ate sandwiches.',2),
(3,'Breakfast Time','Every morning, Sam eats breakfast at seven o''clock. He usually has bread, an egg and a glass of milk. His sister prefers fruit and yogurt. After breakfast, they walk to school together.',3);

INSERT INTO reading_highlight VALUES
(1,1,'family','a group of people who are related, such as parents and children',1),
(2,1,'teacher','a person whose job is to teach',2),
(3,1,'brother','a boy or man who has the same parents as you',3),
(4,2,'shining','giving out bright light',1),
(5,2,'threw','past tense of throw: sent something through the air with your hand',2),
(6,3,'breakfast','the first meal of the day',1),
(7,3,'prefers','likes one thing more than another',2),
(8,3,'together','with each other',3);

INSERT INTO translation VALUES
('vocabulary_tag',1,'name','动物','動物','動物','동물'),
('vocabulary_tag',2,'name','日常生活','日常生活','日常生活','일상생활'),
('vocabulary_tag',3,'name','食物','食物','食べ物','음식'),
('vocabulary_tag',4,'name','动词','動詞','動詞','동사'),
('vocabulary_definition',1,'definition','一种圆形水果，果皮呈红色、绿色或黄色','一種圓形水果，果皮呈紅色、綠色或黃色','赤・緑・黄色の皮をした丸い果物','빨간색, 초록색 또는 노란색 껍질을 가진 둥근 과일'),
('vocabulary_definition',2,'definition','书；装订在一起供人阅读的印刷页','書；裝訂在一起供人閱讀的印刷頁','本；読むために綴じられた印刷物','책; 읽을 수 있도록 묶은 인쇄된 종이'),
('vocabulary_definition',3,'definition','预订（座位、房间或票）','預訂（座位、房間或票）','（席・部屋・切符を）予約する','(좌석, 방, 표를) 예약하다'),
('vocabulary_definition',4,'definition','面包；用面粉、水和酵母烤制的食物','麵包；用麵粉、水和酵母烤製的食物','パン；小麦粉、水、酵母で作って焼いた食べ物','빵; 밀가루, 물, 효모로 만들어 구운 음식'),
('vocabulary_definition',5,'definition','猫；毛皮柔软、常被当作宠物饲养的小动物','貓；毛皮柔軟、常被當作寵物飼養的小動物','猫；柔らかい毛を持ち、ペットとして飼われる小さな動物','고양이; 털이 부드럽고 애완동물로 기르는 작은 동물'),
('vocabulary_definition',6,'definition','狗；人们当作宠物饲养或用来看家的动物','狗；人們當作寵物飼養或用來看家的動物','犬；ペットとして、または家の番をさせるために飼われる動物','개; 애완동물로 기르거나 집을 지키게 하는 동물'),
('vocabulary_definition',7,'definition','吃；把食物放进嘴里咽下','吃；把食物放進嘴裡嚥下','食べる；食べ物を口に入れて飲み込む','먹다; 음식을 입에 넣고 삼키다'),
('vocabulary_definition',8,'definition','鱼；生活在水中、会游泳的动物','魚；生活在水中、會游泳的動物','魚；水の中にすんで泳ぐ動物','물고기; 물속에 살며 헤엄치는 동물'),
('vocabulary_definition',9,'definition','钓鱼；捕鱼','釣魚；捕魚','釣りをする；魚を捕ろうとする','낚시하다; 물고기를 잡으려고 하다'),
('vocabulary_definition',10,'definition','去；从一个地方移动或前往另一个地方','去；從一個地方移動或前往另一個地方','行く；ある場所から別の場所へ移動する','가다; 한 곳에서 다른 곳으로 이동하다'),
('vocabulary_definition',11,'definition','房子；供人居住的建筑','房子；供人居住的建築','家；人が住む建物','집; 사람이 사는 건물'),
('vocabulary_definition',12,'definition','跑；用脚快速移动','跑；用腳快速移動','走る；足でとても速く進む','달리다; 발로 매우 빠르게 움직이다'),
('vocabulary_definition',13,'definition','带；随身携带某物','帶；隨身攜帶某物','持っていく；何かを身につけて運ぶ','가져가다; 무언가를 몸에 지니고 가다'),
('vocabulary_definition',14,'definition','花费（时间）；需要一段时间','花費（時間）；需要一段時間','（時間が）かかる','(시간이) 걸리다'),
('vocabulary_definition',15,'definition','水；以雨的形式落下、供人饮用的透明液体','水；以雨的形式落下、供人飲用的透明液體','水；雨として降り、人が飲む透明な液体','물; 비로 내리고 사람이 마시는 투명한 액체'),
('vocabulary_definition',16,'definition','浇水；给植物浇水','澆水；給植物澆水','（植物に）水をやる','(식물에) 물을 주다'),
('vocabulary_phrasal_definition',1,'definition','脱下（衣服或鞋子）','脫下（衣服或鞋子）','（服や靴を）脱ぐ','(옷이나 신발을) 벗다'),
('vocabulary_phrasal_definition',2,'definition','（飞机）起飞','（飛機）起飛','（飛行機が）離陸する','(비행기가) 이륙하다'),
('vocabulary_phrasal_definition',3,'definition','照顾；照看某人或某物','照顧；照看某人或某物','世話をする；人や物の面倒を見る','돌보다; 사람이나 물건을 보살피다'),
('phrase_meaning',1,'meaning','早上使用的问候语','早上使用的問候語','朝に使うあいさつ','아침에 하는 인사'),
('phrase_meaning',2,'meaning','询问对方身体或心情的友好说法','詢問對方身體或心情的友好說法','相手の体調や気分を尋ねる親しみのある言い方','상대방의 건강이나 기분을 묻는 친근한 표현'),
('phrase_meaning',3,'meaning','用来表示感谢','用來表示感謝','感謝の気持ちを表すときに使う','고마운 마음을 나타낼 때 쓴다'),
('phrase_meaning',4,'meaning','用来礼貌地引起别人的注意','用來禮貌地引起別人的注意','丁寧に人の注意を引くときに使う','정중하게 다른 사람의 주의를 끌 때 쓴다'),
('phrase_meaning',5,'meaning','用来请别人让路','用來請別人讓路','道を空けてもらうときに使う','길을 비켜 달라고 부탁할 때 쓴다'),
('phrase_meaning',6,'meaning','友好地道别的说法','友好地道別的說法','親しみを込めた別れのあいさつ','친근하게 작별 인사를 하는 표현'),
('phrase_meaning',7,'meaning','用来询问时间','用來詢問時間','時刻を尋ねるときに使う','시간을 물을 때 쓴다'),
('grammar',1,'name','一般现在时','一般現在式','現在形','단순 현재 시제'),
('grammar',2,'name','现在进行时','現在進行式','現在進行形','현재 진행 시제'),
('grammar',3,'name','一般过去时','一般過去式','過去形','단순 과거 시제'),
('grammar',4,'name','名词复数','名詞複數','名詞の複数形','명사의 복수형'),
('grammar',5,'name','不定冠词 a 和 an','不定冠詞 a 和 an','不定冠詞 a と an','부정관사 a와 an'),
('grammar',6,'name','定冠词 the','定冠詞 the','定冠詞 the','정관사 the'),
('grammar',1,'explanation','一般现在时用于表示习惯、日常活动和事实。主语是 he、she 或 it 时，动词要加 -s。','一般現在式用於表示習慣、日常活動和事實。主詞是 he、she 或 it 時，動詞要加 -s。','現在形は習慣、日課、事実を表すときに使います。主語が he、she、it のときは動詞に -s を付けます。','단순 현재 시제는 습관, 일과, 사실을 나타낼 때 씁니다. 주어가 he, she, it이면 동사에 -s를 붙입니다.'),
('grammar',2,'explanation','用 am、is 或 are 加动词的 -ing 形式，表示正在发生的动作。','用 am、is 或 are 加動詞的 -ing 形式，表示正在發生的動作。','am、is、are と動詞の -ing 形を使って、今起きている動作を表します。','am, is, are와 동사의 -ing 형태를 써서 지금 일어나고 있는 동작을 나타냅니다.'),
('grammar',3,'explanation','一般过去时用于表示过去已经完成的动作。规则动词以 -ed 结尾。','一般過去式用於表示過去已經完成的動作。規則動詞以 -ed 結尾。','過去形は過去に終わった動作を表します。規則動詞は -ed で終わります。','단순 과거 시제는 과거에 끝난 동작을 나타냅니다. 규칙 동사는 -ed로 끝납니다.'),
('grammar',4,'explanation','大多数名词加 -s 变成复数。以 s、sh、ch 和 x 结尾的名词加 -es。','大多數名詞加 -s 變成複數。以 s、sh、ch 和 x 結尾的名詞加 -es。','ほとんどの名詞は -s を付けて複数形にします。s、sh、ch、x で終わる名詞には -es を付けます。','대부분의 명사는 -s를 붙여 복수형을 만듭니다. s, sh, ch, x로 끝나는 명사에는 -es를 붙입니다.'),
('grammar',5,'explanation','在辅音音素前用 a，在元音音素前用 an。','在子音音素前用 a，在母音音素前用 an。','子音の音の前では a、母音の音の前では an を使います。','자음 소리 앞에는 a를, 모음 소리 앞에는 an을 씁니다.'),
('grammar',6,'explanation','当听者已经知道你指的是哪一个时，用 the。','當聽者已經知道你指的是哪一個時，用 the。','聞き手がどれのことかすでに分かっているときは the を使います。','듣는 사람이 무엇을 말하는지 이미 알고 있을 때 the를 씁니다.'),
('reading_highlight',1,'definition','家庭；父母和孩子等有亲属关系的一群人','家庭；父母和孩子等有親屬關係的一群人','家族；親や子どもなど血縁関係にある人々','가족; 부모와 자녀처럼 서로 혈연으로 이어진 사람들'),
('reading_highlight',2,'definition','老师；以教书为职业的人','老師；以教書為職業的人','先生；教えることを仕事にする人','선생님; 가르치는 일을 하는 사람'),
('reading_highlight',3,'definition','兄弟；与你同一父母所生的男孩或男人','兄弟；與你同一父母所生的男孩或男人','兄弟；自分と同じ親を持つ男の子や男性','형제; 나와 부모가 같은 남자아이나 남자'),
('reading_highlight',4,'definition','照耀；发出明亮的光','照耀；發出明亮的光','輝いている；明るい光を放っている','빛나는; 밝은 빛을 내는'),
('reading_highlight',5,'definition','扔（throw 的过去式）；用手把东西抛向空中','扔（throw 的過去式）；用手把東西拋向空中','投げた（throw の過去形）；手で物を空中に放った','던졌다(throw의 과거형); 손으로 물건을 공중으로 보냈다'),
('reading_highlight',6,'definition','早餐；一天中的第一顿饭','早餐；一天中的第一頓飯','朝食；一日の最初の食事','아침 식사; 하루의 첫 번째 식사'),
('reading_highlight',7,'definition','更喜欢；喜欢某物胜过另一物','更喜歡；喜歡某物勝過另一物','好む；あるものを別のものより好きだ','더 좋아하다; 어떤 것을 다른 것보다 더 좋아하다'),
('reading_highlight',8,'definition','一起；彼此在一起','一起；彼此在一起','一緒に；互いに連れ立って','함께; 서로 같이');
