-- The bundled database sxfortune.rdb: the build runs this through sqlite3 into the assets.
-- Rows for the 12 signs (animalId 1..12, 子鼠 .. 亥猪) are made from the two temporary tables.
PRAGMA user_version = 1;

CREATE TABLE animalAgeInfo (animalId INTEGER, year TEXT, yearInfo TEXT);
CREATE TABLE birthYearInfo (animalId INTEGER, year TEXT, content TEXT);
CREATE TABLE fourLuckInfo (animalId INTEGER, moneyIndex INTEGER, causeIndex INTEGER,
  healthIndex INTEGER, emotionIndex INTEGER, money TEXT, cause TEXT, health TEXT, emotion TEXT);
CREATE TABLE issueInfo (animalId INTEGER, issueTitle TEXT, answer TEXT);
CREATE TABLE keyValuesInfo (typeId INTEGER, aKey TEXT, aValues TEXT);
CREATE TABLE monthLuckInfo (animalId INTEGER, monthNumber TEXT, calendar TEXT, ganZhi TEXT,
  tianGan TEXT, diZhi TEXT, monthMark TEXT, luckDirection TEXT, luckColor TEXT,
  noLuckDay TEXT, luckMaxim TEXT);
CREATE TABLE yearLuckInfo (animalId INTEGER, yearMark TEXT, yearLuck TEXT, yearNoLuck TEXT);

CREATE TEMP TABLE sign (id INTEGER, name TEXT);
INSERT INTO sign VALUES (1,'鼠'),(2,'牛'),(3,'虎'),(4,'兔'),(5,'龙'),(6,'蛇'),
  (7,'马'),(8,'羊'),(9,'猴'),(10,'鸡'),(11,'狗'),(12,'猪');

-- The lunar months of 2014 (甲午年) in calendar order, the leap ninth month after the ninth.
CREATE TEMP TABLE month (n INTEGER, label TEXT, dates TEXT, gz TEXT);
INSERT INTO month VALUES
  (1,'正月','公历1月31日至2月28日','丙寅'),(2,'二月','公历3月1日至3月30日','丁卯'),
  (3,'三月','公历3月31日至4月28日','戊辰'),(4,'四月','公历4月29日至5月28日','己巳'),
  (5,'五月','公历5月29日至6月26日','庚午'),(6,'六月','公历6月27日至7月26日','辛未'),
  (7,'七月','公历7月27日至8月24日','壬申'),(8,'八月','公历8月25日至9月23日','癸酉'),
  (9,'九月','公历9月24日至10月23日','甲戌'),(10,'润九月','公历10月24日至11月21日','甲戌'),
  (11,'十月','公历11月22日至12月21日','乙亥'),(12,'十一月','公历12月22日至2015年1月19日','丙子'),
  (13,'十二月','公历2015年1月20日至2月18日','丁丑');

INSERT INTO yearLuckInfo
  SELECT id, '属' || name || '的人2014年整体运势平稳，宜稳中求进。',
    '吉：贵人相助，做事顺利，宜把握上半年的机会。',
    '凶：年中容易破财，出行注意安全，少与人争执。' FROM sign;

INSERT INTO fourLuckInfo
  SELECT id, id % 5 + 1, (id + 1) % 5 + 1, (id + 2) % 5 + 1, (id + 3) % 5 + 1,
    '属' || name || '的人2014年财运：正财稳定，偏财宜谨慎。',
    '属' || name || '的人2014年事业：踏实工作，可得上司赏识。',
    '属' || name || '的人2014年健康：注意作息，少熬夜。',
    '属' || name || '的人2014年感情：多沟通，感情和睦。' FROM sign;

INSERT INTO monthLuckInfo
  SELECT s.id, m.label, m.label || '：' || m.dates, '月干支：' || m.gz,
    '天干：' || substr(m.gz, 1, 1), '地支：' || substr(m.gz, 2, 1),
    '属' || s.name || '的人' || m.label || '运势平稳，凡事量力而行。',
    '吉方：' || substr('正东正南正西正北东南东北西南西北', (s.id + m.n) % 8 * 2 + 1, 2),
    '吉色：' || substr('红色黄色蓝色绿色白色紫色', (s.id * m.n) % 6 * 2 + 1, 2),
    '凶日：本月第' || ((s.id + m.n) % 28 + 1) || '日',
    '开运：' || m.label || '多行善事，心平气和。'
  FROM sign s, month m ORDER BY s.id, m.n;

INSERT INTO issueInfo
  SELECT id, '2014年属' || name || '的人适合投资吗？', '宜稳健理财，不宜冒进，下半年机会较多。' FROM sign;
INSERT INTO issueInfo
  SELECT id, '2014年属' || name || '的人如何化解不利？', '多做善事，保持平和心态，出行注意安全。' FROM sign;

-- Birth years from 1948 to 2013; 1984 is 甲子, the year of the rat.
WITH RECURSIVE y(year) AS (SELECT 1948 UNION ALL SELECT year + 1 FROM y WHERE year < 2013)
INSERT INTO animalAgeInfo
  SELECT (year - 4) % 12 + 1, year,
    year || '年' || substr('甲乙丙丁戊己庚辛壬癸', (year - 4) % 10 + 1, 1)
      || substr('子丑寅卯辰巳午未申酉戌亥', (year - 4) % 12 + 1, 1) || '年生人，2014年虚岁'
      || (2015 - year) || '岁'
  FROM y ORDER BY (year - 4) % 12, year;

INSERT INTO birthYearInfo
  SELECT animalId, year, year || '年出生的属' || (SELECT name FROM sign WHERE id = animalId)
    || '人，2014年虚岁' || (2015 - year) || '岁，运势平稳，宜脚踏实地。'
  FROM animalAgeInfo;

INSERT INTO keyValuesInfo VALUES
  (1, '如何查看生肖运程？', '在首页点击生肖图标，进入该生肖的运程页面，左右滑动或点击底部按钮切换。'),
  (1, '流月运势怎么看？', '在流月页面点击转盘上的月份，即可查看该月的运势。'),
  (1, '数据说明', '本软件的运程数据仅供参考。');
